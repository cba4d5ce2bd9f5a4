/*
 * Handles the remove subcommand. After the permission and argument checks, it confirms that the
 * name exists. It then asks the storage handler to remove the pad by its location rather than by
 * its name, and reports REMOVED.
 */
package cz.velnetec.jumppads.commands;

import cz.velnetec.jumppads.JumpPads;
import cz.velnetec.jumppads.handlers.MessagesHandler;
import cz.velnetec.jumppads.handlers.PermissionHandler;

import org.bukkit.entity.Player;

public class RemoveCommand {

    private final MainCommand mainCommand;

    public RemoveCommand(MainCommand mainCommand, Player p, String[] args) {
        this.mainCommand = mainCommand;

        if (!PermissionHandler.REMOVE.has(p, true)) {
            return;
        }

        if (args.length < 2) {
            p.sendMessage(MessagesHandler.SYNTAX.buildSyntaxStr("remove", "name"));
            return;
        }

        // Checks the names list, so the getPadByName lookup below is expected to find this name.
        if (!getMain().getStorageHandler().getJumppadNames().contains(args[1])) {
            MessagesHandler.NO_JUMPPAD.sendMsg(p);
            return;
        }

        // Removal is keyed by the pad's location, so the name is resolved to its pad first.
        getMain().getStorageHandler().removeJumppad(getMain().getStorageHandler().getPadByName(args[1]).getLoc());
        MessagesHandler.REMOVED.sendMsg(p);
    }

    private JumpPads getMain() {
        return mainCommand.getMain();
    }
}
