package fennebex.MegaCreeps;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

/**
 * The plug-in: loads the setups named in config.yml, turns creatures into MegaCreeps by a setup,
 * keeps their hitpoints, bounty and abilities, and spawns them naturally by level per world.
 * 
 * config.yml: "setups" lists the setups to load; "worlds.<world>" makes MegaCreeps active there,
 * with its "setups" for natural spawns and its "levels" (level: weight).
 */
public class Main extends JavaPlugin implements Listener {
	static File dataFolder;
	private static Main plugin;
	private static Map<String, MegaCreepSetup> setups = new TreeMap<String, MegaCreepSetup>();
	/** Per active world: the weights of levels 1, 2, ... and the setups of its natural spawns. */
	private static Map<String, List<Integer>> levels = new HashMap<String, List<Integer>>();
	private static Map<String, List<MegaCreepSetup>> spawns = new HashMap<String, List<MegaCreepSetup>>();
	/** The living MegaCreeps and their setups, by their entity. */
	private static Map<Entity, MegaCreep> creeps = new HashMap<Entity, MegaCreep>();
	private static Map<Entity, MegaCreepSetup> creepSetups = new HashMap<Entity, MegaCreepSetup>();
	private static Random random = new Random();

	@Override
	public void onEnable() {
		plugin = this;
		dataFolder = getDataFolder();
		dataFolder.mkdirs();
		setups.clear();
		levels.clear();
		spawns.clear();
		for (String name : getConfig().getStringList("setups"))
			load(name);
		ConfigurationSection worlds = getConfig().getConfigurationSection("worlds");
		if (worlds != null) {
			for (String world : worlds.getKeys(false)) {
				List<MegaCreepSetup> l = new LinkedList<MegaCreepSetup>();
				for (String name : getAllSetups(world)) {
					MegaCreepSetup mcs = load(name);
					if (mcs != null)
						l.add(mcs);
				}
				spawns.put(world, l);
				// Levels are read from 1 upward; the first missing number ends them.
				List<Integer> weights = new LinkedList<Integer>();
				String path = "worlds." + world + ".levels.";
				for (int level = 1; getConfig().contains(path + level); level++)
					weights.add(getConfig().getInt(path + level));
				levels.put(world, weights);
			}
		}
		getCommand("mc").setExecutor(new Commands());
		getServer().getPluginManager().registerEvents(this, this);
	}

	@Override
	public void onDisable() {
		for (MegaCreep mc : creeps.values())
			mc.clear();
		creeps.clear();
		creepSetups.clear();
	}

	/**
	 * The loaded setup, else the one read from its file; null when it is missing or unreadable.
	 */
	private static MegaCreepSetup load(String name) {
		MegaCreepSetup mcs = getSetup(name);
		if (mcs != null)
			return mcs;
		try {
			mcs = MegaCreepSetup.load(name);
		} catch (Exception e) {
			System.out.println("MegaCreeps: Could not read the setup " + name + ": " + e);
		}
		if (mcs != null)
			addSetup(mcs);
		return mcs;
	}

	static MegaCreepSetup getSetup(String name) {
		return setups.get(name.toLowerCase());
	}

	static void addSetup(MegaCreepSetup mcs) {
		setups.put(mcs.getName(), mcs);
	}

	static List<String> getAllSetups() {
		return new LinkedList<String>(setups.keySet());
	}

	/**
	 * The world's setups as config.yml names them, or null when the world is not in it.
	 */
	static List<String> getAllSetups(String world) {
		if (!isActive(world))
			return null;
		return plugin.getConfig().getStringList("worlds." + world + ".setups");
	}

	static boolean isActive(String world) {
		return plugin.getConfig().contains("worlds." + world);
	}

	static boolean setupFileExists(String name) {
		return new File(dataFolder, name.toLowerCase() + ".txt").exists();
	}

	static void addSetupToConfig(String name) {
		addToList("setups", name);
	}

	static void addWorld(String world) {
		if (!isActive(world)) {
			plugin.getConfig().set("worlds." + world + ".setups", new LinkedList<String>());
			plugin.getConfig().createSection("worlds." + world + ".levels");
			plugin.saveConfig();
		}
	}

	static void addSetupToWorld(String setup, String world) {
		addToList("worlds." + world + ".setups", setup.toLowerCase());
	}

	static void addLevelToWorld(int level, int weight, String world) {
		plugin.getConfig().set("worlds." + world + ".levels." + level, weight);
		plugin.saveConfig();
	}

	private static void addToList(String path, String name) {
		List<String> l = plugin.getConfig().getStringList(path);
		if (!l.contains(name))
			l.add(name);
		plugin.getConfig().set(path, l);
		plugin.saveConfig();
	}

	/**
	 * Spawns a MegaCreep of the setup at l; null when there is no such setup or no MegaCreep class
	 * for its type.
	 */
	static MegaCreep spawnMob(Location l, String name) {
		MegaCreepSetup mcs = getSetup(name);
		if (mcs == null)
			return null;
		return apply(create(mcs.getEntityType(), Location.class, l), mcs);
	}

	/**
	 * The MegaCreep class of a type is named after it (PIG_ZOMBIE: MegaPigZombie); its constructor
	 * takes a Location to spawn the entity or a LivingEntity to wrap it. Null for a type with none.
	 */
	private static AnyCreep create(EntityType type, Class<?> param, Object arg) {
		if (type == null)
			return null;
		String name = "";
		for (String part : type.name().split("_"))
			name += part.charAt(0) + part.substring(1).toLowerCase();
		try {
			return (AnyCreep) Class.forName(Main.class.getPackage().getName() + ".Mega" + name)
					.getDeclaredConstructor(param).newInstance(arg);
		} catch (ClassNotFoundException e) {
			return null;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Gives the creep the setup's hitpoints, special type, effects, equipment, bounty and
	 * abilities, and remembers it.
	 */
	private static MegaCreep apply(AnyCreep mc, MegaCreepSetup mcs) {
		if (mc == null)
			return null;
		mc.setMaxHitpoints(mcs.getMaxHitpoints());
		mc.setSpecialType();
		LivingEntity e = mc.getEntity();
		for (PotionEffect pe : mcs.getEffects())
			e.addPotionEffect(pe);
		if (mc instanceof MegaCreepItems) {
			EntityEquipment eq = ((MegaCreepItems) mc).getItems();
			for (ItemStack is : mcs.getItems()) {
				String type = String.valueOf(is.getType());
				float chance = mcs.getDropChance(is);
				if (type.endsWith("_HELMET")) {
					eq.setHelmet(is);
					eq.setHelmetDropChance(chance);
				} else if (type.endsWith("_CHESTPLATE")) {
					eq.setChestplate(is);
					eq.setChestplateDropChance(chance);
				} else if (type.endsWith("_LEGGINGS")) {
					eq.setLeggings(is);
					eq.setLeggingsDropChance(chance);
				} else if (type.endsWith("_BOOTS")) {
					eq.setBoots(is);
					eq.setBootsDropChance(chance);
				} else {
					eq.setItemInHand(is);
					eq.setItemInHandDropChance(chance);
				}
			}
		}
		mc.setBounty(new LinkedList<ItemStack>(mcs.getBounty()));
		for (AnyAbility a : mcs.getAbilityList()) {
			if (a instanceof ConTimed)
				((ConTimed) a).start(plugin, e);
		}
		creeps.put(e, mc);
		creepSetups.put(e, mcs);
		return mc;
	}

	/**
	 * Runs the creep's abilities of exactly this trigger class on (creep, other).
	 */
	private static void trigger(Entity creep, Class<? extends ConAttack> trigger, Entity other) {
		MegaCreepSetup mcs = creepSetups.get(creep);
		if (mcs == null)
			return;
		for (AnyAbility a : mcs.getAbilityList()) {
			if (a != null && a.getClass() == trigger)
				((ConAttack) a).handle(creep, other);
		}
	}

	/**
	 * A MegaCreep's hitpoints take the damage while its health stays 1; the hit that leaves none
	 * keeps its damage and kills it.
	 */
	@EventHandler
	public void onDamage(EntityDamageEvent event) {
		Entity hurt = event.getEntity();
		if (event instanceof EntityDamageByEntityEvent) {
			Entity damager = ((EntityDamageByEntityEvent) event).getDamager();
			trigger(damager, ConAttack.class, hurt);
			trigger(hurt, ConDamage.class, damager);
		}
		MegaCreep mc = creeps.get(hurt);
		if (mc == null)
			return;
		int left = mc.getHitpoints() - event.getDamage();
		if (left > 0) {
			mc.setHitpoints(left);
			event.setDamage(0);
		}
	}

	@EventHandler
	public void onDeath(EntityDeathEvent event) {
		LivingEntity e = event.getEntity();
		MegaCreep mc = creeps.get(e);
		if (mc == null)
			return;
		if (e.getKiller() != null)
			trigger(e, ConDeath.class, e.getKiller());
		event.getDrops().addAll(mc.getBounty());
		event.setDroppedExp(event.getDroppedExp() * creepSetups.get(e).getXpfactor());
		mc.clear();
		creeps.remove(e);
		creepSetups.remove(e);
	}

	/**
	 * A natural spawn in an active world draws a level by the world's weights and becomes a
	 * MegaCreep of a setup of that level and type, if the world has one.
	 */
	@EventHandler
	public void onSpawn(CreatureSpawnEvent event) {
		String world = event.getLocation().getWorld().getName();
		if (event.getSpawnReason() != SpawnReason.NATURAL || !levels.containsKey(world))
			return;
		List<Integer> weights = levels.get(world);
		int sum = 0;
		for (int w : weights)
			sum += w;
		if (sum <= 0)
			return;
		int r = random.nextInt(sum);
		int level = 0;
		while (r >= 0)
			r -= weights.get(level++);
		List<MegaCreepSetup> l = new LinkedList<MegaCreepSetup>();
		for (MegaCreepSetup mcs : spawns.get(world)) {
			if (mcs.getCreatureRating() == level && mcs.getEntityType() == event.getEntityType())
				l.add(mcs);
		}
		if (!l.isEmpty())
			apply(create(event.getEntityType(), LivingEntity.class, event.getEntity()), l.get(random.nextInt(l.size())));
	}
}
