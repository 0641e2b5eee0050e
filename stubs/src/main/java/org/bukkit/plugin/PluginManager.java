// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	/**
	 * Hands each event from now on to the listener's public EventHandler methods that take it.
	 */
	void registerEvents(Listener listener, Plugin plugin);

	void callEvent(Event event);
}
