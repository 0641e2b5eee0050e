package fennebex.MegaCreeps;

/**
 * Trigger: when an entity hits the creep, the inner ability runs on (creep, damager).
 * 
 * @param ID
 *            "onDamage"
 */
public class ConDamage extends ConAttack {
	ConDamage(ABInterface inner) {
		super(inner);
	}

	@Override
	public String getID() {
		return "onDamage";
	}
}
