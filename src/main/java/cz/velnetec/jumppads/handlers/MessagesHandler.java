/*
 * Holds every player-facing message as a config path paired with a fallback default, either one
 * string or a list of lines. getStr and getList read the current plugin config through the
 * JumpPads singleton on each call and pass the result through Utils formatting, so nothing is
 * cached here. sendMsg chooses single or multi-line output by which constructor built the
 * constant. buildSyntaxStr nests the USAGE_ARG text inside a usage line.
 */
package cz.velnetec.jumppads.handlers;

import cz.velnetec.jumppads.JumpPads;
import cz.velnetec.jumppads.utils.Utils;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;

public enum MessagesHandler {
    RELOAD("messages.reload","&3[lJumpPads] &fPlugin has been reloaded!"),
    EDITED("messages.edited","&3[lJumpPads] &fYou have edited the &b%name% &fJumpPad!"),
    CREATED("messages.created","&3[lJumpPads] &fYou have created the &b%name% &fJumpPad!"),
    /**
     * The only constant built with the list constructor, so it is the only one sendMsg sends line
     * by line.
     */
    HELP_MESSAGE("messages.help", Arrays.asList("Missing Message in the config!")),
    NO_PERMISSION("messages.noPermission","&cYou have no permission to do that!"),
    SYNTAX("messages.usage.syntax","&cInvalid Command Usage! &7Usage: &f/jp %arguments%"),
    USAGE_ARG("messages.usage.argument","<%arg%>"),
    CREATING("messages.creating","&3[lJumpPads] &fYou are now creating a new JumpPad!"),
    EDITING("messages.editing","&3[lJumpPads] &fYou are now editing the JumpPad!"),
    ALREADY_JUMPPAD("messages.alreadyJumppad","&cThere is already a JumpPad with this name!"),
    ALREADY_JUMPPAD_LOC("messages.alreadyJumppadLocation","&cThere is already a JumpPad at this location!"),
    LOCATION_SET("messages.locationSet","&3[lJumpPads] &fYou set the location!"),
    DIRECTION_SET("messages.directionSet","&3[lJumpPads] &fYou set the direction!"),
    HEIGHT_SET("messages.heightSet","&3[lJumpPads] &fYou set the height to &b%value%&f!"),
    POWER_SET("messages.powerSet","&3[lJumpPads] &fYou set the power to &b%value%&f!"),
    NO_JUMPPAD("messages.noJumppad","&cThere is no JumpPad with this name!"),
    HEIGHT_LOWEST("messages.lowestHeight","&cThe height was already set to 0!"),
    POWER_LOWEST("messages.lowestPower","&cThe power was already set to 1!"),
    NO_LOCATION_SET("messages.noLocationSet","&cYou must set a location for the JumpPad!"),
    NO_JUMPPAD_FOUND("messages.noJumppadFound","&cNo Jumppad found..."),
    NOT_NUMBER("messages.notNumber","&cArgument must be a number!"),
    REMOVED("messages.removed","&3[lJumpPads]&f JumpPad has been removed!"),
    TELEPORTED("messages.teleported","&3[lJumpPads]&f You have been teleported to the JumpPad!"),
    CANCELLED("messages.cancelled","&3[lJumpPads]&f Action has been cancelled!"),
    ONLY_PLAYER("messages.onlyPlayer","&cOnly players can use this command!");
    private final String path;
    /**
     * Each constructor sets exactly one of these two defaults and leaves the other null; sendMsg
     * relies on that to tell the two kinds apart.
     */
    private String defValue = null;
    private List<String> defValueList = null;

    MessagesHandler(String path, String defValue) {
        this.path = path;
        this.defValue = defValue;
    }

    MessagesHandler(String path, List<String> defValue) {
        this.path = path;
        this.defValueList = defValue;
    }

    public String getStr() {
        return getUtils().format(getMain().getCfg().getString(path,defValue));
    }
    public List<String> getList() {
        return getUtils().formatList(getMain().getCfg().getStringList(path,defValueList));
    }
    /**
     * The order of the two replaces matters, because %arg% only appears after USAGE_ARG is
     * inserted; with the defaults, SYNTAX.buildSyntaxStr("create","name") gives "... Usage: &f/jp
     * create <name>" before formatting.
     */
    public String buildSyntaxStr(String subCmd, String arg) {
        return this.getStr().replace("%arguments%",subCmd+" "+USAGE_ARG.getStr()).replace("%arg%",arg);
    }
    public void sendMsg(CommandSender sender) {
        // The mode comes from the constant's default, not from what the config holds at that path.
        if (defValueList != null) {
            for (String str : this.getList()) {
                sender.sendMessage(str);
            }
        } else {
            sender.sendMessage(this.getStr());
        }
    }
    private Utils getUtils() {
        return this.getMain().getUtils();
    }
    /**
     * Resolved on every call rather than stored, which an enum constant could not receive through
     * its constructor anyway.
     */
    private JumpPads getMain() {
        return JumpPads.getInstance();
    }
}
