// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.entity;

public interface Zombie extends LivingEntity {
	boolean isBaby();

	void setBaby(boolean baby);
}
