/*
 * Wraps a given living entity or spawns a creeper at a location, both starting at 20 hitpoints;
 * its special type makes the creeper powered yet reports false.
 */
package fennebex.MegaCreeps;

import org.bukkit.Location;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class MegaCreeper extends AnyCreep
{

	MegaCreeper(LivingEntity e)
	{
		super();
		this.e=e;
		this.setHitpoints(20);
	}

	MegaCreeper(Location l)
	{
		this.e=(LivingEntity)l.getWorld().spawnEntity(l,EntityType.CREEPER);
		this.setHitpoints(20);
	}

	@Override
	public boolean setSpecialType()
	{
		((Creeper)e).setPowered(true);
		return false;
	}

}
