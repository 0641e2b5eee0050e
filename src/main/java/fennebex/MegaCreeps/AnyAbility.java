package fennebex.MegaCreeps;

/**
 * Any ability of a setup, as AbilityHandler reads it from a "special=" line.
 */
public interface AnyAbility {
	public String getID();

	/**
	 * The text AbilityHandler.deserialize reads back: the ID, its numbers, then the inner ability,
	 * joined by ":".
	 */
	public String serialize();
}
