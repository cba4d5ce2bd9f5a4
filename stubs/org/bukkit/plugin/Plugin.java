// Stand-in for the Bukkit/Spigot API (see the README).
package org.bukkit.plugin;

public interface Plugin {
}
