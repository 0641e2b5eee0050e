// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * An entity is about to take damage; what the damage is at the end is taken from its health.
 */
public class EntityDamageEvent extends EntityEvent {
	private int damage;

	public EntityDamageEvent(Entity damagee, int damage) {
		super(damagee);
		this.damage = damage;
	}

	public int getDamage() {
		return damage;
	}

	public void setDamage(int damage) {
		this.damage = damage;
	}
}
