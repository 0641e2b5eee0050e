// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public interface World {
	String getName();

	Entity spawnEntity(Location location, EntityType type);

	List<Entity> getEntities();
}
