// A stand-in for the Minecraft server, to try a plug-in from a console: not the real server.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * A living entity: type, place, health, fire ticks, potion effects and equipment.
 */
public class Mob implements LivingEntity {
	static int nextId;
	private final int id = nextId++;
	private final EntityType type;
	private Location location;
	int health;
	private int fireTicks;
	private boolean dead;
	Player killer;
	/**
	 * Only removePotionEffect takes an effect out, so durations never count down here, where in
	 * the game each effect wears off.
	 */
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private final Equipment equipment = new Equipment();

	Mob(EntityType type, Location location) {
		this.type = type;
		this.location = location;
		health = type.getStandInMaxHealth();
	}

	@Override
	public int getEntityId() {
		return id;
	}

	@Override
	public EntityType getType() {
		return type;
	}

	@Override
	public Location getLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Ignores the cause and always succeeds, where Bukkit refuses to teleport, among others, a
	 * dead entity.
	 */
	@Override
	public boolean teleport(Location l, TeleportCause cause) {
		((StandInWorld) getWorld()).entities.remove(this);
		location = new Location(l.getWorld(), l.getX(), l.getY(), l.getZ());
		((StandInWorld) getWorld()).entities.add(this);
		return true;
	}

	@Override
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> l = new ArrayList<>();
		for (Entity e : getWorld().getEntities()) {
			Location o = e.getLocation();
			// Compares positions only, not bounding boxes as the game does.
			if (e != this && Math.abs(o.getX() - location.getX()) <= x && Math.abs(o.getY() - location.getY()) <= y
					&& Math.abs(o.getZ() - location.getZ()) <= z)
				l.add(e);
		}
		return l;
	}

	@Override
	public int getFireTicks() {
		return fireTicks;
	}

	@Override
	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	@Override
	public void remove() {
		dead = true;
		((StandInWorld) getWorld()).entities.remove(this);
	}

	@Override
	public boolean isDead() {
		return dead || health <= 0;
	}

	@Override
	public int getHealth() {
		return health;
	}

	@Override
	public void setHealth(int health) {
		if (health < 0 || health > getMaxHealth())
			throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth() + ": " + health);
		this.health = health;
	}

	@Override
	public int getMaxHealth() {
		return type.getStandInMaxHealth();
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		return effects.putIfAbsent(effect.getType(), effect) == null;
	}

	@Override
	public void removePotionEffect(PotionEffectType t) {
		effects.remove(t);
	}

	@Override
	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	@Override
	public EntityEquipment getEquipment() {
		return equipment;
	}

	@Override
	public Player getKiller() {
		return killer;
	}

	/**
	 * One line of what this entity is now.
	 */
	@Override
	public String toString() {
		return "#" + id + " " + (this instanceof Player p ? "player " + p.getName() : type.getName()) + " at " + location + " health " + health + "/" + getMaxHealth()
				+ " fire " + fireTicks + " effects " + effects.values() + equipment;
	}

	public static class ZombieMob extends Mob implements Zombie {
		private boolean baby;

		ZombieMob(EntityType type, Location location) {
			super(type, location);
		}

		@Override
		public boolean isBaby() {
			return baby;
		}

		@Override
		public void setBaby(boolean baby) {
			this.baby = baby;
		}

		@Override
		public String toString() {
			return super.toString() + (baby ? " baby" : "");
		}
	}

	public static class SkeletonMob extends Mob implements Skeleton {
		private SkeletonType skeletonType = SkeletonType.NORMAL;

		SkeletonMob(Location location) {
			super(EntityType.SKELETON, location);
		}

		@Override
		public SkeletonType getSkeletonType() {
			return skeletonType;
		}

		@Override
		public void setSkeletonType(SkeletonType t) {
			skeletonType = t;
		}

		@Override
		public String toString() {
			return super.toString() + " " + skeletonType;
		}
	}

	public static class CreeperMob extends Mob implements Creeper {
		private boolean powered;

		CreeperMob(Location location) {
			super(EntityType.CREEPER, location);
		}

		@Override
		public boolean isPowered() {
			return powered;
		}

		@Override
		public void setPowered(boolean powered) {
			this.powered = powered;
		}

		@Override
		public String toString() {
			return super.toString() + (powered ? " powered" : "");
		}
	}

	/**
	 * The five slots (hand, helmet, chestplate, leggings, boots) and their drop chances.
	 */
	static class Equipment implements EntityEquipment {
		private static final String[] SLOTS = { "hand", "helmet", "chestplate", "leggings", "boots" };
		private final ItemStack[] items = new ItemStack[5];
		/**
		 * Each chance starts at 0, where the game starts a mob at 0.085 in each slot.
		 */
		private final float[] chances = new float[5];

		@Override
		public ItemStack getItemInHand() {
			return items[0];
		}

		@Override
		public void setItemInHand(ItemStack stack) {
			items[0] = stack;
		}

		@Override
		public ItemStack getHelmet() {
			return items[1];
		}

		@Override
		public void setHelmet(ItemStack stack) {
			items[1] = stack;
		}

		@Override
		public ItemStack getChestplate() {
			return items[2];
		}

		@Override
		public void setChestplate(ItemStack stack) {
			items[2] = stack;
		}

		@Override
		public ItemStack getLeggings() {
			return items[3];
		}

		@Override
		public void setLeggings(ItemStack stack) {
			items[3] = stack;
		}

		@Override
		public ItemStack getBoots() {
			return items[4];
		}

		@Override
		public void setBoots(ItemStack stack) {
			items[4] = stack;
		}

		@Override
		public void setItemInHandDropChance(float chance) {
			chances[0] = chance;
		}

		@Override
		public void setHelmetDropChance(float chance) {
			chances[1] = chance;
		}

		@Override
		public void setChestplateDropChance(float chance) {
			chances[2] = chance;
		}

		@Override
		public void setLeggingsDropChance(float chance) {
			chances[3] = chance;
		}

		@Override
		public void setBootsDropChance(float chance) {
			chances[4] = chance;
		}

		@Override
		public String toString() {
			String s = "";
			for (int i = 0; i < 5; i++)
				if (items[i] != null)
					s += " " + SLOTS[i] + " " + items[i] + " (drop chance " + chances[i] + ")";
			return s;
		}
	}
}
