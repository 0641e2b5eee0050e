package fennebex.MegaCreeps;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

/**
 * heals the targeted living entity for a certain amount of hp, up to its
 * maximum health. Dead entities are not healed.
 * 
 * @param ID
 *            "heal"
 * @param amount
 *            (int) the wanted heal amount
 */
public class AHeal implements AAbility {
	private int amount;

	@Override
	public String getID() {
		return "heal";
	}

	/**
	 * The constructor
	 * 
	 * @param amount
	 *            The amount by which the entity is to be healed
	 */
	AHeal(int amount) {
		this.amount = amount;
	}

	public String serialize() {
		return getID() + ":" + amount;
	}

	public boolean handleOnTarget(Entity triggering, Entity target) {
		// The target must be a LivingEntity; anything else makes this cast throw.
		LivingEntity l = (LivingEntity) target;
		if (l.getHealth() > 0) {
			int hp = l.getHealth() + amount;
			// Capped at max health: health 19, amount 2, max 20 gives 20.
			if (hp > l.getMaxHealth()) {
				hp = l.getMaxHealth();
			}
			l.setHealth(hp);
		}
		return true;
	}
}
