// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.enchantments;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The enchantments by the game's ids and names.
 */
public class Enchantment {
	private static final String IDS = "0 PROTECTION_ENVIRONMENTAL 1 PROTECTION_FIRE 2 PROTECTION_FALL"
			+ " 3 PROTECTION_EXPLOSIONS 4 PROTECTION_PROJECTILE 5 OXYGEN 6 WATER_WORKER 7 THORNS 16 DAMAGE_ALL"
			+ " 17 DAMAGE_UNDEAD 18 DAMAGE_ARTHROPODS 19 KNOCKBACK 20 FIRE_ASPECT 21 LOOT_BONUS_MOBS 32 DIG_SPEED"
			+ " 33 SILK_TOUCH 34 DURABILITY 35 LOOT_BONUS_BLOCKS 48 ARROW_DAMAGE 49 ARROW_KNOCKBACK 50 ARROW_FIRE"
			+ " 51 ARROW_INFINITE";
	private static final Map<Integer, Enchantment> BY_ID = new LinkedHashMap<>();
	static {
		String[] s = IDS.split(" ");
		for (int i = 0; i < s.length; i += 2)
			BY_ID.put(Integer.parseInt(s[i]), new Enchantment(Integer.parseInt(s[i]), s[i + 1]));
	}

	private final int id;
	private final String name;

	private Enchantment(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public static Enchantment getById(int id) {
		return BY_ID.get(id);
	}

	@Override
	public String toString() {
		// Gives only the name, unlike Bukkit, whose toString gives Enchantment[id, name].
		return name;
	}
}
