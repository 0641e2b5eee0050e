/*
 * Wraps a given living entity or spawns a zombie at a location, both starting at 20 hitpoints, and
 * hands out the entity's own equipment as its items.
 */
package fennebex.MegaCreeps;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.EntityEquipment;

public class MegaZombie extends AnyCreep implements MegaCreepItems
{

	MegaZombie(LivingEntity e)
	{
		super();
		this.e=e;
		this.setHitpoints(20);
	}

	MegaZombie(Location l)
	{
		this.e=(LivingEntity)l.getWorld().spawnEntity(l,EntityType.ZOMBIE);
		this.setHitpoints(20);
	}
	
	@Override
	public EntityEquipment getItems()
	{
		return e.getEquipment();
	}

	@Override
	public boolean setSpecialType()
	{
		// The cast needs a Zombie; any other wrapped entity throws ClassCastException here.
		Zombie z=(Zombie)e;
		z.setBaby(true);
		return true;
	}

}
