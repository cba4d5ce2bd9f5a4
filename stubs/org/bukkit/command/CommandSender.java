// Stand-in for the Bukkit/Spigot API (see the README).
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
