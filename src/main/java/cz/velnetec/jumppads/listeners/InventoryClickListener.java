/*
 * Cancels every inventory click made by a player whose UUID is a key in the storage handler's
 * editing-players map, so that player's inventory cannot be rearranged while editing.
 */
package cz.velnetec.jumppads.listeners;

import cz.velnetec.jumppads.JumpPads;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClickListener implements Listener {
    private final JumpPads main;

    public InventoryClickListener(JumpPads main) {
        this.main = main;
    }


    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (main.getStorageHandler().getEditingPlayers().containsKey(e.getWhoClicked().getUniqueId())) {
            e.setCancelled(true);
        }
    }
}
