// Stand-in for the Spigot server's start: runs the plug-in in the current folder and reads Steve's actions,
// one a line, from standard input (see the README).
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public final class Main {
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                perform(server, line);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.stop();
    }

    /** Carries out one of Steve's actions. */
    public static void perform(Server server, String line) {
        Player steve = server.player;
        PlayerInventory inventory = steve.getInventory();
        String[] words = line.trim().split(" +");
        if (line.startsWith("/")) {
            steve.performCommand(line.substring(1));
            return;
        }
        switch (words[0]) {
            case "chat":
                steve.chat(line.trim().substring(5));
                break;
            case "slot":
                inventory.setHeldItemSlot(Integer.parseInt(words[1]));
                break;
            case "look":
                steve.setRotation(Float.parseFloat(words[1]), 0);
                break;
            case "right":
            case "left":
                boolean onBlock = words.length > 3;
                call(server, new PlayerInteractEvent(steve, Action.valueOf(words[0].toUpperCase() + (onBlock ? "_CLICK_BLOCK" : "_CLICK_AIR")),
                        onBlock ? server.world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])) : null));
                break;
            case "move":
                steve.move(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                break;
            case "drop":
                boolean dropped = call(server, new PlayerDropItemEvent(steve));
                if (dropped) {
                    // A drop that is not cancelled only empties the held slot here; Spigot also
                    // spawns the dropped item in the world.
                    inventory.setItem(inventory.getHeldItemSlot(), null);
                }
                System.out.println(dropped ? "dropped" : "cancelled");
                break;
            case "click":
                System.out.println(call(server, new InventoryClickEvent(steve)) ? "clicked" : "cancelled");
                break;
            case "inv":
                for (int slot = 0; slot < inventory.getContents().length; slot++) {
                    ItemStack item = inventory.getItem(slot);
                    if (item != null) {
                        ItemMeta meta = item.getItemMeta();
                        System.out.println(slot + " " + item.getType()
                                + (meta == null ? "" : " | " + ChatColor.stripColor(String.valueOf(meta.getDisplayName())) + " | " + meta.getLocalizedName()));
                    }
                }
                break;
            case "op":
            case "deop":
                steve.setOp(words[0].equals("op"));
                break;
            case "wait":
                server.tick(Integer.parseInt(words[1]));
                break;
            default:
                System.out.println("Unknown action: " + line);
        }
    }

    /** Hands the event to the plug-in; true unless a listener cancelled it. */
    private static boolean call(Server server, Event event) {
        server.getPluginManager().callEvent(event);
        // A listener exception propagates out of this call and is caught by the main loop, whereas
        // Spigot logs it and carries on.
        return !event.isCancelled();
    }
}
