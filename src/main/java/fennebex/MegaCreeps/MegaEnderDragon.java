/*
 * Wraps a given living entity or spawns an ender dragon at a location, both starting at 20
 * hitpoints, with no special type applied.
 */
package fennebex.MegaCreeps;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class MegaEnderDragon extends AnyCreep
{

	MegaEnderDragon(LivingEntity e)
	{
		super();
		this.e=e;
		this.setHitpoints(20);
	}

	MegaEnderDragon(Location l)
	{
		this.e=(LivingEntity)l.getWorld().spawnEntity(l,EntityType.ENDER_DRAGON);
		this.setHitpoints(20);
	}
	
	@Override
	public boolean setSpecialType()
	{
		return false;
	}

}
