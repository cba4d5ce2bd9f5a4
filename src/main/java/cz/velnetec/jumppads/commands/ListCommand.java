/*
 * Handles the list subcommand. It shows up to ten pad names per page as clickable chat lines with
 * teleport, edit and remove actions. A navigation line follows with back and next arrows and a
 * current/total page counter. The player types one-based page numbers, and the code converts them
 * to a zero-based index for slicing the name list.
 */
package cz.velnetec.jumppads.commands;

import cz.velnetec.jumppads.JumpPads;
import cz.velnetec.jumppads.handlers.MessagesHandler;
import cz.velnetec.jumppads.handlers.PermissionHandler;

import java.util.List;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class ListCommand {

    private final MainCommand mainCommand;

    public ListCommand(MainCommand mainCommand, Player p, final String[] args) {
        this.mainCommand = mainCommand;

        if (!PermissionHandler.LIST.has(p,true)) {
            return;
        }

        // Returns early with no pads, so paging is only computed for a non-empty list.
        if (getMain().getStorageHandler().getJumpPads().isEmpty()) {
            MessagesHandler.NO_JUMPPAD_FOUND.sendMsg(p);
            return;
        }

        int page = 0;

        if (args.length > 1) {
            try {
                // Converts to zero-based: typing 3 gives page 2 and a first index of 20.
                page = Integer.parseInt(args[1]) - 1;

            } catch (NumberFormatException ex) {
                MessagesHandler.NOT_NUMBER.sendMsg(p);
                return;
            }
        }

        int size = 10;

        int first = size * page;

        List<String> jumppads = getMain().getStorageHandler().getJumppadNames();

        // Example: with 25 pads, page 4 gives first = 30, which is not below 25, so the not-found
        // message is sent.
        if (first >= jumppads.size()) {
            MessagesHandler.NO_JUMPPAD_FOUND.sendMsg(p);
            return;
        }

        // A short last page reads past the end of the list, and those lookups are swallowed. With
        // 25 pads, page 3 prints entries 20 to 24.
        for (int i = 0; i < size; i++) {
            try {
                String jp = jumppads.get(first+i);
                p.spigot().sendMessage(mkComponents(jp));
            } catch (IndexOutOfBoundsException ignored) {}
        }

        // The arrow line receives the page converted back to one-based.
        p.spigot().sendMessage(mkArrowComponents(page+1));

    }

    private JumpPads getMain() {
        return mainCommand.getMain();
    }

    private TextComponent mkComponents(String name) {
        TextComponent padmsg = mkComponent("&b%name% &7- ".replace("%name%",name),null,null);
        TextComponent teleport = mkComponent("&f[Teleport]","&eClick to teleport","jumppads tp "+name);
        TextComponent edit = mkComponent("&3[Edit]","&eClick to edit","jumppads edit "+name);
        TextComponent remove = mkComponent("&c[Remove]","&eClick to remove","jumppads remove "+name);

        padmsg.addExtra(teleport);
        padmsg.addExtra(" ");
        padmsg.addExtra(edit);
        padmsg.addExtra(" ");
        padmsg.addExtra(remove);

        return padmsg;
    }

    private boolean hasNextPage(int page) {
        return page < maxPage();
    }

    /**
     * Rounds the page count up by adding nine to the pad count before flooring the division by
     * ten. Examples: 25 pads give 34/10, which floors to 3; 10 pads give 19/10, which floors to 1.
     * With no pads, amount is -1, so the method returns 0.
     */
    private int maxPage() {
        float amount = getMain().getStorageHandler().getJumpPads().size()-1;
        int max = 10;

        if (amount < 0) {return 0;}

        amount += max;

        double pages = Math.floor(amount/max);

        return (int) pages;
    }

    private TextComponent mkComponent(String msg, String hover, String cmd) {
        TextComponent component = new TextComponent(getMain().getUtils().format(msg));
        if (hover != null) {
            component.setHoverEvent(
                new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(getMain().getUtils().format(hover)).create()));
        }
        if (cmd != null) {
            // The leading slash makes the client send the text as a command when clicked.
            component.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND,"/"+cmd));
        }
        return component;
    }

    private TextComponent mkArrowComponents(int page)  {

        TextComponent backArrow, nextArrow;

        // On page 1 the back arrow is grey with a hover note but no click command. Other pages run
        // "jp list" with the previous page number.
        if (page == 1) {
            backArrow = mkComponent("&8<<< ",
                    "&7No previous page",
            null);
        } else {
            backArrow = mkComponent("&7<<< ",
                    "&bClick to open",
                    "jp list "+(page-1));
        }

        // hasNextPage compares the one-based page with maxPage: with 25 pads, page 2 links to page
        // 3, and page 3 shows an inert arrow.
        if (!hasNextPage(page)) {
            nextArrow = mkComponent("&8 >>>",
                    "&7No next page",
                    null);
        } else {
            nextArrow = mkComponent("&7 >>>",
                    "&bClick to open",
                    "jp list "+(page+1)
            );
        }

        // Shows current/max, for example (2/3). Its hover gives the total pad count.
        TextComponent info = mkComponent("&7(%current%/%max%)".replace("%current%",page+"").replace("%max%",maxPage()+""),
                "&fTotal JumpPads amount: &b%total%".replace("%total%",getMain().getStorageHandler().getJumpPads().size()+""),
                null);

        // The counter and next arrow are appended as extras of the back arrow, so one chat message
        // carries the whole navigation line.
        backArrow.addExtra(info);
        backArrow.addExtra(nextArrow);

        return backArrow;
    }
}
