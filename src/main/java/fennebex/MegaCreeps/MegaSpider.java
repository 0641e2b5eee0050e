/*
 * Wraps a given living entity or spawns a spider at a location, both starting at 20 hitpoints,
 * with no special type.
 */
package fennebex.MegaCreeps;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class MegaSpider extends AnyCreep
{

	MegaSpider(LivingEntity e)
	{
		super();
		this.e=e;
		this.setHitpoints(20);
	}

	MegaSpider(Location l)
	{
		this.e=(LivingEntity)l.getWorld().spawnEntity(l,EntityType.SPIDER);
		this.setHitpoints(20);
	}
	
	@Override
	public boolean setSpecialType()
	{
		return false;
	}

}
