/*
 * Wraps a given living entity or spawns a skeleton at a location, both starting at 20 hitpoints,
 * and hands out the entity's own equipment as its items.
 */
package fennebex.MegaCreeps;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Skeleton;
import org.bukkit.inventory.EntityEquipment;

public class MegaSkeleton extends AnyCreep implements MegaCreepItems
{

	MegaSkeleton(LivingEntity e)
	{
		super();
		this.e=e;
		this.setHitpoints(20);
	}

	MegaSkeleton(Location l)
	{
		this.e=(LivingEntity)l.getWorld().spawnEntity(l,EntityType.SKELETON);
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
		// The cast needs a Skeleton; any other wrapped entity throws ClassCastException here.
		Skeleton s=(Skeleton)e;
		s.setSkeletonType(Skeleton.SkeletonType.WITHER);
		return true;
	}

}
