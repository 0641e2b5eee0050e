// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.potion;

/**
 * The potion effect types by the game's ids and names.
 */
public class PotionEffectType {
	private static final String[] NAMES = { null, "SPEED", "SLOW", "FAST_DIGGING", "SLOW_DIGGING",
			"INCREASE_DAMAGE", "HEAL", "HARM", "JUMP", "CONFUSION", "REGENERATION", "DAMAGE_RESISTANCE",
			"FIRE_RESISTANCE", "WATER_BREATHING", "INVISIBILITY", "BLINDNESS", "NIGHT_VISION", "HUNGER",
			"WEAKNESS", "POISON", "WITHER" };
	private static final PotionEffectType[] TYPES = new PotionEffectType[NAMES.length];
	static {
		for (int i = 1; i < NAMES.length; i++)
			TYPES[i] = new PotionEffectType(i);
	}

	private final int id;

	private PotionEffectType(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return NAMES[id];
	}

	public static PotionEffectType getById(int id) {
		return id > 0 && id < TYPES.length ? TYPES[id] : null;
	}

	/**
	 * Ignores case, as the API does.
	 */
	public static PotionEffectType getByName(String name) {
		for (int i = 1; i < NAMES.length; i++)
			if (NAMES[i].equalsIgnoreCase(name))
				return TYPES[i];
		return null;
	}

	@Override
	public String toString() {
		return getName();
	}
}
