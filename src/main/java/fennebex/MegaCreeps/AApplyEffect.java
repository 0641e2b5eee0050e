package fennebex.MegaCreeps;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Applies a specified potion effect on the target entity. If the target is not
 * a livingEntity, nothing happens.
 * 
 * @param ID
 *            "applyBuff"
 * @param PotionEffectType
 *            (string) the wanted PotionEffectType
 * @param duration
 *            (int) the wanted duration
 * @param amplifier
 *            (int) the wanted amplifier
 */
public class AApplyEffect implements BAbility {
	private PotionEffect buff;

	@Override
	public String getID() {
		return "applyBuff";
	}

	/**
	 * Applies a specified potion effect on the Target.
	 * 
	 * @param e
	 *            The Effect you want the entity to have
	 * @param duration
	 *            The duration you want the Effect to have
	 * @param amplifier
	 *            The amplifier you want the potion to have
	 */
	AApplyEffect(PotionEffectType e, int duration, int amplifier) {
		buff = new PotionEffect(e, duration, amplifier);
	}

	/**
	 * Format is applyBuff:<type name>:<duration>:<amplifier>, the token order the "applyBuff" case
	 * in AbilityHandler reads back, e.g. "applyBuff:SPEED:200:1".
	 */
	public String serialize() {
		return getID() + ":" + buff.getType().getName() + ":"
				+ buff.getDuration() + ":" + buff.getAmplifier();
	}

	public boolean handleOnTarget(Entity triggering, Entity target) {
		if (target instanceof LivingEntity) {
			LivingEntity l = (LivingEntity) target;
			// Removing the old effect first makes the stored effect replace any effect of that
			// type the target already has.
			l.removePotionEffect(buff.getType());
			l.addPotionEffect(buff);
		}
		return true;
	}
}
