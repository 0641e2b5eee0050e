package fennebex.MegaCreeps;

import org.bukkit.entity.Entity;

/**
 * Trigger: when the creep hits an entity, the inner ability runs on (creep, victim). A trigger is
 * no ABInterface, so none stands inside another.
 * 
 * @param ID
 *            "onAttack"
 */
public class ConAttack implements AnyAbility {
	private ABInterface inner;

	ConAttack(ABInterface inner) {
		this.inner = inner;
	}

	@Override
	public String getID() {
		return "onAttack";
	}

	public String serialize() {
		return getID() + ":" + inner.serialize();
	}

	/**
	 * Runs the inner ability on (creep, other).
	 */
	public boolean handle(Entity creep, Entity other) {
		return inner.handleOnTarget(creep, other);
	}
}
