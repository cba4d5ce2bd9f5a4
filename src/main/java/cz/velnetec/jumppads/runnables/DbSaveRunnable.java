/*
 * Scheduled task that writes the stored jump pads out through the storage handler.
 */
package cz.velnetec.jumppads.runnables;

import cz.velnetec.jumppads.JumpPads;

import org.bukkit.scheduler.BukkitRunnable;

public class DbSaveRunnable extends BukkitRunnable {
    private JumpPads main;

    public DbSaveRunnable(JumpPads main) {
        this.main = main;
    }

    @Override
    public void run() {
        // Skips the save when no pads are loaded.
        if (!main.getStorageHandler().getJumpPads().isEmpty()) {
            main.getStorageHandler().savePads();
        }
    }
}
