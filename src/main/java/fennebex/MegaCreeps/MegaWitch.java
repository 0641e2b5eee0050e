/*
 * Wraps a given living entity or spawns a witch at a location, both starting at 20 hitpoints, with
 * no special type.
 */
package fennebex.MegaCreeps;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class MegaWitch extends AnyCreep
{

	MegaWitch(LivingEntity e)
	{
		super();
		this.e=e;
		this.setHitpoints(20);
	}

	MegaWitch(Location l)
	{
		this.e=(LivingEntity)l.getWorld().spawnEntity(l,EntityType.WITCH);
		this.setHitpoints(20);
	}

	@Override
	public boolean setSpecialType()
	{
		return false;
	}
	
}
