package fennebex.MegaCreeps;

import org.bukkit.entity.Entity;

/**
 * Hands (target, triggering) to the inner ability.
 * 
 * @param ID
 *            "flip"
 */
public class BFlipArgs implements BAbility {
	private ABInterface inner;

	BFlipArgs(ABInterface inner) {
		this.inner = inner;
	}

	@Override
	public String getID() {
		return "flip";
	}

	public String serialize() {
		return getID() + ":" + inner.serialize();
	}

	public boolean handleOnTarget(Entity triggering, Entity target) {
		return inner.handleOnTarget(target, triggering);
	}
}
