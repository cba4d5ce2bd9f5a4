// Stand-in for the Bukkit/Spigot API (see the README).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.inventory.PlayerInventory;

public class HumanEntity {
    private final UUID uuid = UUID.randomUUID();
    private final PlayerInventory inventory = new PlayerInventory();

    public UUID getUniqueId() {
        return uuid;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }
}
