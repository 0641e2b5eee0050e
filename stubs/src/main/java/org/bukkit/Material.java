// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit;

/**
 * Item and block materials by the game's numeric ids (a part of them).
 */
public enum Material {
	AIR(0), STONE(1), DIRT(3), PUMPKIN(86), BOW(261), ARROW(262), DIAMOND(264), IRON_INGOT(265),
	GOLD_INGOT(266), IRON_SWORD(267), WOOD_SWORD(268), STONE_SWORD(272), DIAMOND_SWORD(276),
	GOLD_SWORD(283), LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300),
	LEATHER_BOOTS(301), CHAINMAIL_HELMET(302), CHAINMAIL_CHESTPLATE(303), CHAINMAIL_LEGGINGS(304),
	CHAINMAIL_BOOTS(305), IRON_HELMET(306), IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309),
	DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311), DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313),
	GOLD_HELMET(314), GOLD_CHESTPLATE(315), GOLD_LEGGINGS(316), GOLD_BOOTS(317), BOOK(340),
	BONE(352), ROTTEN_FLESH(367), BOOK_AND_QUILL(386), WRITTEN_BOOK(387), EMERALD(388);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values())
			if (m.id == id)
				return m;
		return null;
	}

	public static Material getMaterial(String name) {
		for (Material m : values())
			if (m.name().equals(name))
				return m;
		return null;
	}
}
