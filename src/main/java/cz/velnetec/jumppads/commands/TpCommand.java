/*
 * Handles the tp subcommand: after the permission, argument and existence checks it teleports the
 * player onto the named pad and sends TELEPORTED.
 */
package cz.velnetec.jumppads.commands;

import cz.velnetec.jumppads.JumpPads;
import cz.velnetec.jumppads.handlers.MessagesHandler;
import cz.velnetec.jumppads.handlers.PermissionHandler;
import cz.velnetec.jumppads.objects.JumpPadObject;

import org.bukkit.entity.Player;

public class TpCommand {

    private final MainCommand mainCommand;

    public TpCommand(MainCommand mainCommand, Player p, String[] args) {
        this.mainCommand = mainCommand;

        if (!PermissionHandler.TP.has(p, true)) {
            return;
        }
        if (args.length < 2) {
            p.sendMessage(MessagesHandler.SYNTAX.buildSyntaxStr("tp", "name"));
            return;
        }
        if (getMain().getStorageHandler().getPadByName(args[1]) == null) {
            MessagesHandler.NO_JUMPPAD.sendMsg(p);
            return;
        }

        JumpPadObject jumpPadObject = getMain().getStorageHandler().getPadByName(args[1]);

        // Location.add changes the object it is called on, so the clone keeps the pad's stored
        // location unchanged. The half-block offset on x and z moves a location such as 10, 64, -4
        // to 10.5, 64, -3.5, the middle of that block column.
        p.teleport(jumpPadObject.getLoc().clone().add(0.5,0,0.5));

        MessagesHandler.TELEPORTED.sendMsg(p);
    }

    private JumpPads getMain() {
        return mainCommand.getMain();
    }
}
