/*
 * Handles the edit subcommand. It looks up the named pad, registers the player as editing that pad
 * object, gives the editing items and sends the EDITING message with %name% filled in from the
 * typed name.
 */
package cz.velnetec.jumppads.commands;

import cz.velnetec.jumppads.JumpPads;
import cz.velnetec.jumppads.handlers.MessagesHandler;
import cz.velnetec.jumppads.handlers.PermissionHandler;
import cz.velnetec.jumppads.objects.EditingPlayer;
import cz.velnetec.jumppads.objects.JumpPadObject;

import org.bukkit.entity.Player;

public class EditCommand {

    private final MainCommand mainCommand;

    public EditCommand(MainCommand mainCommand, Player p, final String[] args) {
        this.mainCommand = mainCommand;

        if (!PermissionHandler.EDIT.has(p,true)) {
            return;
        }

        if (args.length < 2) {
            p.sendMessage(MessagesHandler.SYNTAX.buildSyntaxStr("edit","name"));
            return;
        }

        // Existence is tested by a null lookup result, while create and remove test the names list
        // instead.
        if (getMain().getStorageHandler().getPadByName(args[1]) == null) {
            MessagesHandler.NO_JUMPPAD.sendMsg(p);
            return;
        }

        JumpPadObject jumpPadObject = getMain().getStorageHandler().getPadByName(args[1]);
        // Built from the existing pad object, whereas CreateCommand passes only a name.
        EditingPlayer player = new EditingPlayer(p,jumpPadObject);
        getMain().getStorageHandler().addEditingPlayer(player);

        getMain().getUtils().giveEditingItems(p);

        // The placeholder is substituted here because the text is fetched with getStr and sent
        // directly rather than through sendMsg.
        p.sendMessage(
                MessagesHandler.EDITING.getStr().replace("%name%",args[1])
        );
    }

    private JumpPads getMain() {
        return mainCommand.getMain();
    }
}
