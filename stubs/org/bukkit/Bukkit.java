// Stand-in for the Bukkit/Spigot API (see the README).
package org.bukkit;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.entity.Player;

public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        // Always the single stub player, where Bukkit lists every player online.
        return Collections.singletonList(server.player);
    }

    public static World getWorld(String name) {
        return server.world.getName().equals(name) ? server.world : null;
    }
}
