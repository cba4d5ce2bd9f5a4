// Stand-in for the Bukkit/Spigot API (see the README).
package org.bukkit;

public enum Sound {
    ENTITY_BAT_TAKEOFF
}
