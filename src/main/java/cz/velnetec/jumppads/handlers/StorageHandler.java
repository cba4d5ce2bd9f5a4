/*
 * Keeps jump pads in memory keyed by location, and players in edit mode keyed by UUID, with
 * DatabaseHandler behind the pads for persistence. loadPads replaces the pad map with whatever the
 * database returns, and savePads writes every pad back. Adding a pad only touches the map, while
 * removeJumppad deletes it from both the map and the database. Name lookups scan the map linearly.
 */
package cz.velnetec.jumppads.handlers;

import cz.velnetec.jumppads.JumpPads;
import cz.velnetec.jumppads.objects.EditingPlayer;
import cz.velnetec.jumppads.objects.JumpPadObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;

public class StorageHandler {
    private final DatabaseHandler databaseHandler;
    private final JumpPads main;

    public StorageHandler(JumpPads main) {
        this.main = main;
        databaseHandler = new DatabaseHandler(main);
    }
    /**
     * Keys are block locations of the pad spot; PlayerMoveListener looks pads up with a block
     * location whose yaw and pitch are zeroed, so keys must have that same form to match.
     */
    private HashMap<Location, JumpPadObject> jumpPads = new HashMap<>();

    public HashMap<Location, JumpPadObject> getJumpPads() {
        return jumpPads;
    }

    public void addJumppad(Location loc, JumpPadObject jumpPadObject) {
        this.jumpPads.put(loc,jumpPadObject);
    }
    public void removeJumppad(Location loc) {
        // Precondition: a pad must exist at loc, otherwise remove returns null and the getName
        // call throws a NullPointerException.
        databaseHandler.removeData(this.jumpPads.remove(loc).getName());
    }
    private HashMap<UUID, EditingPlayer> editingPlayers = new HashMap<>();

    public HashMap<UUID, EditingPlayer> getEditingPlayers() {
        return editingPlayers;
    }

    public void addEditingPlayer(EditingPlayer player) {
        this.editingPlayers.put(player.getUuid(),player);
    }
    public void removeEditingPlayer(EditingPlayer player) {
        this.editingPlayers.remove(player.getUuid());
    }

    /**
     * Names come out in HashMap iteration order, not in insertion order.
     */
    public List<String> getJumppadNames() {
        List<String> jumppads = new ArrayList<>();
        for (Map.Entry<Location,JumpPadObject> pair : this.jumpPads.entrySet()) {
            jumppads.add(pair.getValue().getName());
        }
        return jumppads;
    }

    public void loadPads() {
        // The reference is replaced, so a map obtained earlier from getJumpPads no longer reflects
        // the stored pads.
        jumpPads = databaseHandler.loadJumppads();
    }
    public void savePads() {
        for (Map.Entry<Location,JumpPadObject> pair : jumpPads.entrySet()) {
            databaseHandler.setData(pair.getValue());
        }
    }

    /**
     * Returns the first pad whose name matches exactly and case-sensitively, or null when none
     * does.
     */
    public JumpPadObject getPadByName(String name) {
        for (Map.Entry<Location,JumpPadObject> pair : jumpPads.entrySet()) {
            JumpPadObject jumpPadObject = pair.getValue();
            if (jumpPadObject.getName().equals(name)) {
                return jumpPadObject;
            }
        }
        return null;
    }
}
