/*
 * Wraps a cave spider as an AnyCreep, adopting a given entity or spawning one at a location, each
 * starting at 20 hitpoints.
 */
package fennebex.MegaCreeps;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class MegaCaveSpider extends AnyCreep
{
	MegaCaveSpider(LivingEntity e)
	{
		this.e = e;
		setHitpoints(20);
	}

	MegaCaveSpider(Location l)
	{
		e = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.CAVE_SPIDER);
		setHitpoints(20);
	}

	@Override
	public boolean setSpecialType()
	{
		return false;
	}
}
