// A stand-in for the Minecraft server, to try a plug-in from a console: not the real server.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;

/**
 * A world: a name and the entities in it, players among them.
 */
public class StandInWorld implements World {
	private final StandInServer server;
	private final String name;
	final List<Entity> entities = new ArrayList<>();

	StandInWorld(StandInServer server, String name) {
		this.server = server;
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	@Override
	public Entity spawnEntity(Location location, EntityType type) {
		return spawn(location, type, SpawnReason.CUSTOM);
	}

	/**
	 * Puts a new creature of the type into the world and calls its spawn event; cancelled, the
	 * creature is taken away again.
	 */
	Mob spawn(Location location, EntityType type, SpawnReason reason) {
		Mob mob = switch (type) {
		case ZOMBIE, PIG_ZOMBIE -> new Mob.ZombieMob(type, location);
		case SKELETON -> new Mob.SkeletonMob(location);
		case CREEPER -> new Mob.CreeperMob(location);
		default -> new Mob(type, location);
		};
		entities.add(mob);
		CreatureSpawnEvent event = new CreatureSpawnEvent(mob, reason);
		server.callEvent(event);
		if (event.isCancelled())
			mob.remove();
		return mob;
	}
}
