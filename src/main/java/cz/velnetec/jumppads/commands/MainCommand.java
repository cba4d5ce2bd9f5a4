/*
 * Executor for /jumppads. For player senders, the first argument picks a subcommand class whose
 * constructor does all the work. Reload is handled inline, and an unknown or missing argument
 * prints the help lines. Console senders get no output, and the method returns false for them.
 */
package cz.velnetec.jumppads.commands;

import cz.velnetec.jumppads.JumpPads;
import cz.velnetec.jumppads.handlers.MessagesHandler;
import cz.velnetec.jumppads.handlers.PermissionHandler;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class MainCommand implements CommandExecutor {

    private final JumpPads main;
    /**
     * Kept only so sendHelpMsg can reach the sender; it is overwritten on every command call.
     */
    private CommandSender sender;

    public MainCommand(JumpPads main) {
        this.main = main;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        this.sender = sender;

        if (sender instanceof Player) {
            Player p = (Player) sender;

            if (args.length > 0) {

                // Matching is exact and case-sensitive, so "Create" falls through to the help
                // text. The full args array is passed on, so each subcommand reads its name from
                // index 1.
                switch (args[0]) {
                    case "create":
                        new CreateCommand(this, p, args);
                        break;
                    case "list":
                        new ListCommand(this, p, args);
                        break;
                    case "tp":
                        new TpCommand(this, p, args);
                        break;
                    case "edit":
                        new EditCommand(this, p, args);
                        break;
                    case "reload":
                        // A denied reload ends the command here. Otherwise the config is re-read
                        // and the RELOAD message is sent.
                        if (!PermissionHandler.RELOAD.has(p,true)) {return true;}
                        getMain().reloadCfg();
                        MessagesHandler.RELOAD.sendMsg(p);
                        break;
                    case "remove":
                        new RemoveCommand(this, p, args);
                        break;
                    default:
                        sendHelpMsg();
                        break;
                }
            } else {
                sendHelpMsg();
            }
        }


        // Returning false for non-players lets Bukkit show the command's usage text.
        return sender instanceof Player;
    }

    public JumpPads getMain() {
        return main;
    }

    private void sendHelpMsg() {
        // Each entry of the HELP_MESSAGE list is sent as its own chat message.
        for (String str : MessagesHandler.HELP_MESSAGE.getList()) {
            sender.sendMessage(str);
        }
    }
}
