// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	ItemFactory getItemFactory();

	PluginCommand getPluginCommand(String name);
}
