package fennebex.MegaCreeps;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.EntityEquipment;

/**
 * Wraps an existing entity or spawns a new entity of type PIG_ZOMBIE, starting at 20 hitpoints.
 */
public class MegaPigZombie extends AnyCreep implements MegaCreepItems
{

	MegaPigZombie(LivingEntity e)
	{
		super();
		this.e=e;
		this.setHitpoints(20);
	}

	MegaPigZombie(Location l)
	{
		this.e=(LivingEntity)l.getWorld().spawnEntity(l,EntityType.PIG_ZOMBIE);
		this.setHitpoints(20);
	}

	/**
	 * Hands out the entity's own equipment, so changes apply to the living mob.
	 */
	@Override
	public EntityEquipment getItems()
	{
		return e.getEquipment();
	}

	@Override
	public boolean setSpecialType()
	{
		return false;
	}
	
}
