/*
 * Wraps a given living entity or spawns a wolf at a location, both starting at 20 hitpoints, with
 * no special type.
 */
package fennebex.MegaCreeps;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class MegaWolf extends AnyCreep
{

	MegaWolf(LivingEntity e)
	{
		super();
		this.e=e;
		this.setHitpoints(20);
	}

	MegaWolf(Location l)
	{
		this.e=(LivingEntity)l.getWorld().spawnEntity(l,EntityType.WOLF);
		this.setHitpoints(20);
	}

	@Override
	public boolean setSpecialType()
	{
		return false;
	}
	
}
