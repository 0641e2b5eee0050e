package fennebex.MegaCreeps;

import org.bukkit.entity.Entity;

/**
 * An ability that acts on a target; it can stand inside a wrapper or a trigger.
 */
public interface ABInterface extends AnyAbility {
	public boolean handleOnTarget(Entity triggering, Entity target);
}
