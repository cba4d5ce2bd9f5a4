/*
 * Cancels every item drop by a player whose UUID is a key in the storage handler's editing-players
 * map, so nothing leaves that player's inventory while editing.
 */
package cz.velnetec.jumppads.listeners;

import cz.velnetec.jumppads.JumpPads;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class PlayerItemDropListener implements Listener {
    private final JumpPads main;

    public PlayerItemDropListener(JumpPads main) {
        this.main = main;
    }


    @EventHandler
    public void onDrop(PlayerDropItemEvent e) {
        if (main.getStorageHandler().getEditingPlayers().containsKey(e.getPlayer().getUniqueId())) {
            e.setCancelled(true);
        }
    }
}
