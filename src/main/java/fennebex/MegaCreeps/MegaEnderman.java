/*
 * Wraps a given living entity or spawns an enderman at a location, both starting at 20 hitpoints,
 * with no special type applied.
 */
package fennebex.MegaCreeps;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class MegaEnderman extends AnyCreep
{

	MegaEnderman(LivingEntity e)
	{
		super();
		this.e=e;
		this.setHitpoints(20);
	}

	MegaEnderman(Location l)
	{
		this.e=(LivingEntity)l.getWorld().spawnEntity(l,EntityType.ENDERMAN);
		this.setHitpoints(20);
	}
	
	@Override
	public boolean setSpecialType()
	{
		return false;
	}

}
