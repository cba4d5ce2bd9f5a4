// Stand-in for the Bukkit/Spigot API (see the README).
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Consumer<Event>> handlers = new ArrayList<>();

    /** Each @EventHandler method of the listener gets the events of its parameter's type. */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (!method.isAnnotationPresent(EventHandler.class)) {
                continue;
            }
            Class<?> type = method.getParameterTypes()[0];
            handlers.add(event -> {
                if (type.isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // Spigot instead logs a failing listener and goes on with the other
                        // handlers.
                        throw new IllegalStateException("Could not pass " + type.getSimpleName() + " to " + listener, e);
                    }
                }
            });
        }
    }

    public void callEvent(Event event) {
        // Handlers run in registration order, with no priority or ignoreCancelled handling as in
        // Bukkit.
        for (Consumer<Event> handler : handlers) {
            handler.accept(event);
        }
    }
}
