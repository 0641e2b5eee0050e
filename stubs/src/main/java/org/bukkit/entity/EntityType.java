// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.entity;

/**
 * The living entity types with the game's names and ids.
 */
public enum EntityType {
	CREEPER("Creeper", 50, 20), SKELETON("Skeleton", 51, 20), SPIDER("Spider", 52, 16),
	GIANT("Giant", 53, 100), ZOMBIE("Zombie", 54, 20), SLIME("Slime", 55, 16), GHAST("Ghast", 56, 10),
	PIG_ZOMBIE("PigZombie", 57, 20), ENDERMAN("Enderman", 58, 40), CAVE_SPIDER("CaveSpider", 59, 12),
	SILVERFISH("Silverfish", 60, 8), BLAZE("Blaze", 61, 20), MAGMA_CUBE("LavaSlime", 62, 16),
	ENDER_DRAGON("EnderDragon", 63, 200), WITCH("Witch", 66, 26), PIG("Pig", 90, 10), WOLF("Wolf", 95, 8),
	IRON_GOLEM("VillagerGolem", 99, 100), PLAYER(null, -1, 20);

	private final String name;
	private final short id;
	private final int maxHealth;

	EntityType(String name, int id, int maxHealth) {
		this.name = name;
		this.id = (short) id;
		this.maxHealth = maxHealth;
	}

	public String getName() {
		return name;
	}

	public short getTypeId() {
		return id;
	}

	/**
	 * Not in the real API: the game's max health of this type, for the stand-in server.
	 */
	public int getStandInMaxHealth() {
		return maxHealth;
	}

	/**
	 * Ignores case.
	 */
	public static EntityType fromName(String name) {
		for (EntityType t : values())
			if (t.name != null && t.name.equalsIgnoreCase(name))
				return t;
		return null;
	}

	public static EntityType fromId(int id) {
		for (EntityType t : values())
			if (t.id == id && id > 0)
				return t;
		return null;
	}
}
