/*
 * Wraps a given living entity or spawns an iron golem at a location, both starting at 20
 * hitpoints, with no special type.
 */
package fennebex.MegaCreeps;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class MegaIronGolem extends AnyCreep
{

	MegaIronGolem(LivingEntity e)
	{
		super();
		this.e=e;
		this.setHitpoints(20);
	}

	MegaIronGolem(Location l)
	{
		this.e=(LivingEntity)l.getWorld().spawnEntity(l,EntityType.IRON_GOLEM);
		this.setHitpoints(20);
	}

	@Override
	public boolean setSpecialType()
	{
		return false;
	}

}
