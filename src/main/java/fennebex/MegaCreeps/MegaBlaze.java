/*
 * Wraps a blaze as an AnyCreep, adopting a given entity or spawning one at a location, with 20
 * hitpoints either way.
 */
package fennebex.MegaCreeps;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class MegaBlaze extends AnyCreep
{
	MegaBlaze(LivingEntity e)
	{
		this.e = e;
		setHitpoints(20);
	}

	MegaBlaze(Location l)
	{
		e = (LivingEntity) l.getWorld().spawnEntity(l, EntityType.BLAZE);
		setHitpoints(20);
	}

	@Override
	public boolean setSpecialType()
	{
		return false;
	}
}
