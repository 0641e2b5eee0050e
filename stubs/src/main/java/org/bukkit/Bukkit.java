// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit;

import org.bukkit.inventory.ItemFactory;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Static access to the running server.
 */
public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static void setServer(Server s) {
		server = s;
	}

	public static Server getServer() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static ItemFactory getItemFactory() {
		return server.getItemFactory();
	}
}
