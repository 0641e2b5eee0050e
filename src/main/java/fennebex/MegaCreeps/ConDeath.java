package fennebex.MegaCreeps;

/**
 * Trigger: when a player kills the creep, the inner ability runs on (creep, killer).
 * 
 * @param ID
 *            "onDeath"
 */
public class ConDeath extends ConAttack {
	ConDeath(ABInterface inner) {
		super(inner);
	}

	@Override
	public String getID() {
		return "onDeath";
	}
}
