package fennebex.MegaCreeps;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Hands (triggering, p) to the inner ability for every player p within radius blocks of the
 * target, the target itself included.
 * 
 * @param ID
 *            "AOEDebuff"
 * @param radius
 *            (int) in blocks
 */
public class BAOEDebuff implements BAbility {
	private int radius;
	private ABInterface inner;

	BAOEDebuff(int radius, ABInterface inner) {
		this.radius = radius;
		this.inner = inner;
	}

	@Override
	public String getID() {
		return "AOEDebuff";
	}

	public String serialize() {
		return getID() + ":" + radius + ":" + inner.serialize();
	}

	/**
	 * Whether the ability reaches this entity.
	 */
	protected boolean affects(Entity e) {
		return e instanceof Player;
	}

	public boolean handleOnTarget(Entity triggering, Entity target) {
		List<Entity> l = target.getNearbyEntities(radius, radius, radius);
		l.add(target);
		for (Entity e : l) {
			if (affects(e))
				inner.handleOnTarget(triggering, e);
		}
		return true;
	}
}
