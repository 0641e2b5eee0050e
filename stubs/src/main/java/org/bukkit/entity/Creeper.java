// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.entity;

public interface Creeper extends LivingEntity {
	boolean isPowered();

	void setPowered(boolean powered);
}
