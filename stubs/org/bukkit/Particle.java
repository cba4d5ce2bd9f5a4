// Stand-in for the Bukkit/Spigot API (see the README).
package org.bukkit;

public enum Particle {
    CLOUD, VILLAGER_HAPPY
}
