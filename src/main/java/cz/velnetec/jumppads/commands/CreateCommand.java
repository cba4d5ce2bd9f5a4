/*
 * Handles the create subcommand. It checks the permission, the name argument and whether the name
 * is already taken. It then registers the player as editing a new pad of that name and gives them
 * the editing items; no pad is stored here.
 */
package cz.velnetec.jumppads.commands;

import cz.velnetec.jumppads.JumpPads;
import cz.velnetec.jumppads.handlers.MessagesHandler;
import cz.velnetec.jumppads.handlers.PermissionHandler;
import cz.velnetec.jumppads.objects.EditingPlayer;

import org.bukkit.entity.Player;

public class CreateCommand {

    private final MainCommand mainCommand;

    public CreateCommand(MainCommand mainCommand, Player p, final String[] args) {
        this.mainCommand = mainCommand;

        if (!PermissionHandler.CREATE.has(p,true)) {
            return;
        }

        if (args.length < 2) {
            p.sendMessage(MessagesHandler.SYNTAX.buildSyntaxStr("create","name"));
            return;
        }
        // List.contains compares names exactly, so names that differ only in case count as
        // different.
        if (getMain().getStorageHandler().getJumppadNames().contains(args[1])) {
            MessagesHandler.ALREADY_JUMPPAD.sendMsg(p);
            return;
        }
        // The player is registered with the storage handler as editing before the editing items
        // are handed out.
        EditingPlayer player = new EditingPlayer(p,args[1]);
        getMain().getStorageHandler().addEditingPlayer(player);

        MessagesHandler.CREATING.sendMsg(p);
        getMain().getUtils().giveEditingItems(p);

    }

    private JumpPads getMain() {
        return mainCommand.getMain();
    }
}
