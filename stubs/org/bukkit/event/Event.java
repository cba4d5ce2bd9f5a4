// Stand-in for the Bukkit/Spigot API (see the README).
// The cancelled flag stands here for the Cancellable of each event that has it.
package org.bukkit.event;

public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
