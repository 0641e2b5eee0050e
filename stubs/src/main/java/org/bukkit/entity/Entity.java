// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;

public interface Entity {
	int getEntityId();

	EntityType getType();

	Location getLocation();

	World getWorld();

	boolean teleport(Location location, TeleportCause cause);

	/**
	 * The other entities within x, y and z blocks on each axis.
	 */
	List<Entity> getNearbyEntities(double x, double y, double z);

	int getFireTicks();

	void setFireTicks(int ticks);

	void remove();

	boolean isDead();
}
