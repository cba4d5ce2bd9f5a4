// Stand-in for the Bukkit/Spigot API (see the README).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
        meta = type == Material.AIR ? null : new ItemMeta();
    }

    public Material getType() {
        return type;
    }

    /** A copy of the item's meta, or null for air. */
    public ItemMeta getItemMeta() {
        return meta == null ? null : meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        // Null throws here, whereas Bukkit clears the meta.
        meta = itemMeta.clone();
        return true;
    }
}
