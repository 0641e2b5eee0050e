// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface LivingEntity extends Entity {
	int getHealth();

	/**
	 * Throws IllegalArgumentException outside 0 to getMaxHealth().
	 */
	void setHealth(int health);

	int getMaxHealth();

	/**
	 * False, and nothing changes, when an effect of that type is already active.
	 */
	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);

	Collection<PotionEffect> getActivePotionEffects();

	EntityEquipment getEquipment();

	/**
	 * The player that killed this entity, or null.
	 */
	Player getKiller();
}
