// Stand-in for the Bukkit/Spigot API (see the README).
// Each effect on the player prints one line on standard output.
package org.bukkit.entity;

import java.util.Arrays;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class Player extends HumanEntity implements CommandSender {
    private final String name;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private boolean op = true;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(ChatColor.stripColor(message));
    }

    /**
     * The name is ignored and the op flag decides; Bukkit checks the named permission itself.
     */
    public boolean hasPermission(String name) {
        return op;
    }

    public void setOp(boolean value) {
        op = value;
    }

    public Location getLocation() {
        return location.clone();
    }

    /**
     * No teleport event is fired and the result is always true, unlike Bukkit, where a cancelled
     * event makes this return false.
     */
    public boolean teleport(Location location) {
        this.location = location.clone();
        System.out.println("teleport " + location.getX() + " " + location.getY() + " " + location.getZ());
        return true;
    }

    public void setRotation(float yaw, float pitch) {
        location.setYaw(yaw);
        location.setPitch(pitch);
    }

    public Vector getVelocity() {
        return new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
    }

    public void setVelocity(Vector velocity) {
        this.velocity = new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
        System.out.println("velocity " + velocity.getX() + " " + velocity.getY() + " " + velocity.getZ());
    }

    /**
     * The offsets are ignored here, unlike Bukkit, which spreads the particles by them.
     */
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ) {
        System.out.println("particle " + particle + " " + count + " " + location.getX() + " " + location.getY() + " " + location.getZ());
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("sound " + sound);
    }

    public boolean performCommand(String command) {
        String[] words = command.split(" ");
        PluginCommand pluginCommand = Bukkit.getServer().commands.get(words[0].toLowerCase());
        if (pluginCommand == null) {
            sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        boolean success = pluginCommand.getExecutor().onCommand(this, pluginCommand, words[0], Arrays.copyOfRange(words, 1, words.length));
        if (!success) {
            sendMessage(pluginCommand.getUsage().replace("<command>", words[0]));
        }
        return success;
    }

    public void chat(String msg) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, msg);
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            System.out.println("<" + name + "> " + msg);
        }
    }

    /** Not in the API: the player walks to the point, unless a listener cancels the move. */
    public void move(double x, double y, double z) {
        PlayerMoveEvent event = new PlayerMoveEvent(this, getLocation(), new Location(location.getWorld(), x, y, z, location.getYaw(), location.getPitch()));
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            location = event.getTo();
        }
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        /** Prints the text, then the command that each part runs when clicked. */
        public void sendMessage(BaseComponent... components) {
            // Each component prints as its own line, unlike Spigot, which sends all of them as one
            // chat message.
            for (BaseComponent component : components) {
                StringBuilder line = new StringBuilder(ChatColor.stripColor(component.toPlainText()));
                addClickCommands(component, line);
                System.out.println(line);
            }
        }

        private void addClickCommands(BaseComponent component, StringBuilder line) {
            if (component.getClickEvent() != null) {
                line.append(" | ").append(component.getClickEvent().getValue());
            }
            if (component.getExtra() != null) {
                for (BaseComponent extra : component.getExtra()) {
                    addClickCommands(extra, line);
                }
            }
        }
    }
}
