package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit API: hands each event to the registered handlers that take it.
 */
public class PluginManager {
	
	private final List<Consumer<Object>> handlers = new ArrayList<>();
	
	/**
	 * Records each @EventHandler method of the listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) {
				handlers.add(event -> {
					if (m.getParameterTypes()[0].isInstance(event)) {
						try {
							m.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							// As a server does: report the failing handler and go on.
							e.printStackTrace();
						}
					}
				});
			}
		}
	}
	
	/**
	 * Invokes every registered handler whose parameter type matches the event.
	 */
	public void callEvent(Object event) {
		handlers.forEach(h -> h.accept(event));
	}
	
}
