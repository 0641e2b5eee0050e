// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.scheduler;

public interface BukkitTask {
	int getTaskId();
}
