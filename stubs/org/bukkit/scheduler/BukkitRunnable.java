// Stand-in for the Bukkit/Spigot API (see the README).
// Tasks run when their tick comes on the server's one ticking thread, "asynchronous" ones too.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private long nextTick;
    private long period;

    public void runTask(Plugin plugin) {
        schedule(1, 0);
    }

    public void runTaskLater(Plugin plugin, long delay) {
        schedule(delay, 0);
    }

    public void runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
        schedule(delay, period);
    }

    private void schedule(long delay, long period) {
        nextTick = Bukkit.getServer().currentTick + delay;
        this.period = period;
        Bukkit.getServer().tasks.add(this);
    }

    /** Not in the API: called by the server each tick. */
    public void tick(long currentTick) {
        // Delay 0 never comes due here; Bukkit runs it next tick.
        if (currentTick != nextTick) {
            return;
        }
        if (period > 0) {
            nextTick += period;
        } else {
            Bukkit.getServer().tasks.remove(this);
        }
        run();
    }
}
