// Stand-in for Bukkit's PluginManager (not the real Bukkit): registers listeners and calls their
// @EventHandler methods for each event of the type they take.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Entry<Listener, Method>> handlers = new ArrayList<Entry<Listener, Method>>();

    /**
     * The plugin argument is ignored here, while Bukkit throws if the plugin is not enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new SimpleEntry<Listener, Method>(listener, method));
            }
        }
    }

    public void callEvent(Event event) {
        // Handlers run in registration order, without Bukkit's event priorities.
        for (Entry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
