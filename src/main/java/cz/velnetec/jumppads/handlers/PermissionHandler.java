/*
 * Maps each plugin action to a permission node and checks it against a player. The node name is
 * read from config under settings.permissions.<path>, falling back to the built-in node. One
 * overload can also send the NO_PERMISSION message when the check fails.
 */
package cz.velnetec.jumppads.handlers;

import cz.velnetec.jumppads.JumpPads;

import org.bukkit.entity.Player;

public enum PermissionHandler {
    CREATE("create","ljumppads.create"),
    TP("tp","ljumppads.tp"),
    REMOVE("remove","ljumppads.remove"),
    RELOAD("reload","ljumppads.reload"),
    LIST("list","ljumppads.list"),
    EDIT("edit","ljumppads.edit");
    private final String path;
    private final String defValue;

    PermissionHandler(String path, String defValue) {
        this.defValue = defValue;
        // For example, CREATE reads "settings.permissions.create" and falls back to
        // "ljumppads.create".
        this.path = "settings.permissions."+path;
    }
    public boolean has(Player p) {
        return p.hasPermission(JumpPads.getInstance().getCfg().getString(path,defValue));
    }
    public boolean has(Player p, boolean msg) {
        boolean hasPermission = p.hasPermission(JumpPads.getInstance().getCfg().getString(path,defValue));
        // The message is sent only when the caller asks for it and the player lacks the node; the
        // result is returned either way.
        if (msg && !hasPermission) {
            MessagesHandler.NO_PERMISSION.sendMsg(p);
        }
        return hasPermission;
    }
}
