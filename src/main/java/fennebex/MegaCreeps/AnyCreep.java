package fennebex.MegaCreeps;

import java.util.LinkedList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

/**
 * The abstract class for your own MegaCreep Type. It implements MegaCreep and
 * does everything except for (!) setSpecialType(). Please Implement this method
 * yourself and make sure that it sets all the properties of the entity to your
 * liking.
 * 
 */
public abstract class AnyCreep implements MegaCreep {
	protected LivingEntity e;
	private int maxhp = 20;
	/**
	 * Hitpoints beyond the entity's own health, which is set to 1, so total = health + hp.
	 * setMaxHitpoints(50) gives hp 49, health 1, total 50.
	 */
	private int hp;
	private List<ItemStack> bounty = new LinkedList<ItemStack>();

	@Override
	public abstract boolean setSpecialType();

	@Override
	public LivingEntity getEntity() {
		return e;
	}

	@Override
	public EntityType getType() {
		return e.getType();
	}

	@Override
	public boolean setMaxHitpoints(int hp) {
		if(hp>0){
			maxhp = hp;
			this.hp = maxhp - 1;
			e.setHealth(1);
			return true;
		}
		return false;
	}

	@Override
	public boolean setHitpoints(int hp) {
		if(hp>0){
			this.hp = hp - 1;
			e.setHealth(1);
			// Capped at maxhp - 1: setHitpoints(80) with maxhp 50 stores 49.
			if (hp > maxhp) {
				this.hp = maxhp-1;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public int getMaxHitpoints() {
		return maxhp;
	}

	@Override
	public int getHitpoints() {
		return e.getHealth() + hp;
	}

	@Override
	public void setLocation(Location l) {
		e.teleport(l, null);
	}

	@Override
	public List<ItemStack> getBounty() {
		return bounty;
	}

	@Override
	public void addBounty(ItemStack is) {
		bounty.add(is);
	}

	@Override
	public void setBounty(List<ItemStack> l) {
		bounty = l;
	}

	@Override
	public boolean clear() {
		if (e.getHealth() > 0) {
			e.remove();
		}
		// After clear() the entity and bounty are null, so the other methods must not be called.
		e = null;
		bounty = null;
		return true;
	}
}
