// Stand-in for the Bukkit/Spigot API (see the README).
package org.bukkit.event;

public interface Listener {
}
