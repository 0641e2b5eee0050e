/*
 * Wraps a given living entity or spawns a ghast at a location, both starting at 20 hitpoints, with
 * no special type.
 */
package fennebex.MegaCreeps;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class MegaGhast extends AnyCreep
{

	MegaGhast(LivingEntity e)
	{
		super();
		this.e=e;
		this.setHitpoints(20);
	}

	MegaGhast(Location l)
	{
		this.e=(LivingEntity)l.getWorld().spawnEntity(l,EntityType.GHAST);
		this.setHitpoints(20);
	}
	
	@Override
	public boolean setSpecialType()
	{
		return false;
	}

}
