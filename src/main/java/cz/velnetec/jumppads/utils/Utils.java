/*
 * Helpers that turn &-prefixed colour codes into chat colours, send coloured text to the server
 * console, and fill a player's hotbar with editing items. Each item pairs a coloured display name
 * for the player with a localized name that serves as a short key.
 */
package cz.velnetec.jumppads.utils;

import cz.velnetec.jumppads.JumpPads;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils {

    private final JumpPads main;

    public Utils(JumpPads main) {
        this.main = main;
    }

    public String format(String text) {
        // For example, "&bPower" becomes the section-sign code for aqua followed by "Power"; an &
        // not followed by a valid code character is left unchanged.
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public List<String> formatList(List<String> list) {
        List<String> formatted = new ArrayList<>();
        for (String str : list) {
            formatted.add(format(str));
        }
        return formatted;
    }

    public void sendConsoleMsg(String msg) {
        main.getServer().getConsoleSender().sendMessage(format(msg));
    }

    public void giveEditingItems(Player p) {
        // Clearing first removes whatever the player carried; the five items then take hotbar
        // slots 0 to 4.
        p.getInventory().clear();
        p.getInventory().setItem(0, mkItem(Material.COMPASS, "location", "&bSet location &7(right click a block)"));
        p.getInventory().setItem(1, mkItem(Material.ARROW, "direction", "&bSet direction &7(right click to the way you look)"));
        p.getInventory().setItem(2, mkItem(Material.FEATHER, "hight", "&bHeight &7(right click +0.2, left click -0.2)"));
        p.getInventory().setItem(3, mkItem(Material.BLAZE_POWDER, "power", "&bPower &7(right click +1, left click -1)"));
        p.getInventory().setItem(4, mkItem(Material.LIME_DYE, "finish", "&aFinish &7(right click to save)"));
    }

    private ItemStack mkItem(Material material, String localizedName, String displayName) {
        ItemStack is = new ItemStack(material);
        ItemMeta im = is.getItemMeta();
        // The localized name holds the short key, kept apart from the coloured name the player
        // sees.
        im.setLocalizedName(localizedName);
        im.setDisplayName(format(displayName));
        is.setItemMeta(im);
        return is;
    }
}
