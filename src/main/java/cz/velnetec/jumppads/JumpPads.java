/*
 * Plugin entry point that wires the shared handlers together. On enable it creates the data
 * folder, Utils and StorageHandler, and registers the command executor at once. It defers
 * registering the listeners, loading the pads, starting the two repeating async tasks and loading
 * the config for 60 ticks. Commands and listeners reach the same handler objects through the
 * getters or the static instance. On disable the pads are saved before the disable message is
 * sent.
 */
package cz.velnetec.jumppads;

import cz.velnetec.jumppads.commands.MainCommand;
import cz.velnetec.jumppads.handlers.ConfigHandler;
import cz.velnetec.jumppads.handlers.StorageHandler;
import cz.velnetec.jumppads.listeners.InventoryClickListener;
import cz.velnetec.jumppads.listeners.PlayerChatListener;
import cz.velnetec.jumppads.listeners.PlayerInteractListener;
import cz.velnetec.jumppads.listeners.PlayerItemDropListener;
import cz.velnetec.jumppads.listeners.PlayerMoveListener;
import cz.velnetec.jumppads.runnables.DbSaveRunnable;
import cz.velnetec.jumppads.runnables.PadParticleRunnable;
import cz.velnetec.jumppads.utils.Utils;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class JumpPads extends JavaPlugin {

    private StorageHandler storageHandler;
    private Utils utils;
    /**
     * Built when the plugin object is constructed, but load() runs only in the delayed task and in
     * reloadCfg.
     */
    private ConfigHandler config = new ConfigHandler(this,"config.yml");
    /**
     * Static handle returned by getInstance; it is null until onEnable assigns it.
     */
    private static JumpPads main;

    @Override
    public void onEnable() {
        // mkdir creates only the final directory level; the folder is made before any handler is
        // constructed.
        if(!getDataFolder().exists()) {
            getDataFolder().mkdir();
        }
        main = this;
        utils = new Utils(this);
        storageHandler = new StorageHandler(this);
        // Runs once, 60 ticks after enable (about three seconds at the normal 20 ticks per
        // second).
        new BukkitRunnable(){

            @Override
            public void run() {
                // Inside the anonymous runnable, this is the runnable, so getMain() is used to
                // pass the plugin itself.
                getServer().getPluginManager().registerEvents(new PlayerMoveListener(getMain()), getMain());
                getServer().getPluginManager().registerEvents(new PlayerInteractListener(getMain()), getMain());
                getServer().getPluginManager().registerEvents(new PlayerItemDropListener(getMain()), getMain());
                getServer().getPluginManager().registerEvents(new InventoryClickListener(getMain()), getMain());
                getServer().getPluginManager().registerEvents(new PlayerChatListener(getMain()), getMain());
                // Pads are loaded before the particle and save timers are scheduled, so both
                // timers start after loading.
                storageHandler.loadPads();

                // The particle task first runs 20 ticks later and then every 10 ticks. The save
                // task repeats every 100 ticks. Both run off the main server thread.
                new PadParticleRunnable(getMain()).runTaskTimerAsynchronously(getMain(),20L,10L);
                new DbSaveRunnable(getMain()).runTaskTimerAsynchronously(getMain(),20L,100L);

                config.load();

                utils.sendConsoleMsg("&3[lJumpPads]&f Jumppads has been &bloaded&f!");
            }
        }.runTaskLater(this,60L);

        // Registered immediately, so commands can be used before the delayed task has loaded the
        // pads.
        getCommand("jumppads").setExecutor(new MainCommand(this));

        utils.sendConsoleMsg("&3[lJumpPads]&f Plugin has been &aenabled&f!");
    }

    @Override
    public void onDisable() {
        // Saves synchronously during shutdown, separately from the periodic async save task.
        storageHandler.savePads();

        utils.sendConsoleMsg("&3[lJumpPads]&f Plugin has been &cdisabled&f!");
    }

    public static JumpPads getInstance() {
        return main;
    }

    /**
     * Returns the plugin from code where this means an inner object, as in the delayed runnable
     * above.
     */
    private JumpPads getMain() {
        return this;
    }

    public StorageHandler getStorageHandler() {
        return storageHandler;
    }

    public Utils getUtils() {
        return utils;
    }

    public ConfigHandler getCfg() {
        return config;
    }

    /**
     * Re-runs load on the existing handler instead of creating a new one.
     */
    public void reloadCfg() {
        config.load();
    }
}
