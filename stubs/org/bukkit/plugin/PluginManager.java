package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for Bukkit's PluginManager: the registered listeners.
public class PluginManager extends ArrayList<Listener> {

    public void registerEvents(Listener listener, JavaPlugin plugin) { add(listener); }

    /**
     * Handler exceptions reach the caller here, wrapped by reflection; Bukkit logs them.
     */
    public void callEvent(Object event) throws Exception {
        for (Listener listener : this) for (Method m : listener.getClass().getMethods()) {
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(listener, event);
        }
    }
}
