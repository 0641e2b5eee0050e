/*
 * Declares what a mega creep offers: its wrapped entity and type, current and maximum hitpoints,
 * relocation, and a bounty list of item stacks.
 */
package fennebex.MegaCreeps;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

interface MegaCreep
{
	public LivingEntity getEntity();
	public EntityType getType();
	/**
	 * Both the blaze and cave spider classes return false here.
	 */
	public boolean setSpecialType();

	public int getHitpoints();

	public boolean setHitpoints(int hp);

	public int getMaxHitpoints();

	public boolean setMaxHitpoints(int hp);

	public void setLocation(Location l);

	public List<ItemStack> getBounty();

	public void addBounty(ItemStack i);

	public void setBounty(List<ItemStack> bounty);

	public boolean clear();

}
