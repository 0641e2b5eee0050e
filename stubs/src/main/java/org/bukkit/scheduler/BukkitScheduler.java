// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	/**
	 * Runs the task after delay ticks, then every period ticks until it is cancelled.
	 */
	BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);

	void cancelTask(int taskId);
}
