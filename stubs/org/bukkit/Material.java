// Stand-in for the Bukkit/Spigot API (see the README).
package org.bukkit;

public enum Material {
    AIR, STONE, COMPASS, ARROW, FEATHER, BLAZE_POWDER, LIME_DYE
}
