// Stand-in for the Spigot server: loads the plug-in that plugin.yml names, with one world, one player (Steve),
// a scheduler counted in ticks and the plug-in's commands.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final World world = new World("world");
    public final Player player;
    public final Map<String, PluginCommand> commands = new HashMap<>();
    public final List<BukkitRunnable> tasks = new ArrayList<>();
    public final String pluginName;
    public long currentTick;
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = message -> System.out.println(ChatColor.stripColor(message));
    private final JavaPlugin plugin;

    @SuppressWarnings("unchecked")
    public Server(File folder) throws Exception {
        this.folder = folder;
        new File(folder, "plugins").mkdirs();
        Bukkit.setServer(this);
        // The player exists from the start, whereas a real server starts with nobody online.
        player = new Player("Steve", new Location(world, 0.5, 64, 0.5));
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        pluginName = (String) description.get("name");
        Map<String, Map<String, Object>> commandsYml = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : commandsYml.entrySet()) {
            PluginCommand command = new PluginCommand();
            command.setUsage((String) entry.getValue().getOrDefault("usage", "/" + entry.getKey()));
            commands.put(entry.getKey(), command);
            for (Object alias : (List<Object>) entry.getValue().getOrDefault("aliases", new ArrayList<>())) {
                commands.put(alias.toString(), command);
            }
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public File getWorldContainer() {
        return folder;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (BukkitRunnable task : new ArrayList<>(tasks)) {
                task.tick(currentTick);
            }
        }
    }

    public void stop() {
        // Stopping here only calls the plug-in's onDisable; a real shutdown also saves worlds and
        // disconnects players.
        plugin.onDisable();
    }
}
