// A stand-in for the Minecraft server, to try a plug-in from a console: not the real server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

/**
 * The server: loads the plug-ins in plugins/, reads console lines from standard input and prints
 * every message a sender receives and what each line changed in the worlds. The lines are listed
 * in the README.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler, ItemFactory {
	private final File base;
	private final PrintStream out;
	private final StringBuilder said = new StringBuilder();
	private final Map<String, StandInWorld> worlds = new LinkedHashMap<>();
	private final Map<String, Human> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private final ConsoleCommandSender console = new Console();
	private long now;
	private int nextTask = 1;

	/**
	 * A server whose plugins/ folder lies in base, printing to out.
	 */
	public StandInServer(File base, PrintStream out) {
		this.base = base;
		this.out = out;
		Bukkit.setServer(this);
		Mob.nextId = 1;
		world("world");
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."), System.out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
			server.enable(new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandInServer.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop"))
			server.line(line);
		server.line("stop");
	}

	/**
	 * Loads the plug-in whose plugin.yml the class loader holds: creates its main class, gives it
	 * the data folder plugins/<name>, registers its commands and enables it.
	 */
	@SuppressWarnings("unchecked")
	public JavaPlugin enable(ClassLoader loader) throws Exception {
		Map<String, Object> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		String name = (String) yml.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.initialize(this, name, new File(base, "plugins/" + name));
		if (yml.get("commands") instanceof Map<?, ?> m)
			for (Object command : m.keySet())
				commands.put(command.toString(), new PluginCommand(command.toString()));
		plugins.add(plugin);
		// The plug-in's onLoad is never called and plugin.yml is read only for name, main and
		// commands; the real server calls onLoad before onEnable and also reads keys such as
		// depend.
		plugin.onEnable();
		print("Enabled " + name);
		return plugin;
	}

	/**
	 * Disables every plug-in.
	 */
	public void stop() {
		for (JavaPlugin p : plugins)
			p.onDisable();
		plugins.clear();
		handlers.clear();
		tasks.clear();
		print("Stopped");
	}

	void print(String s) {
		out.println(s);
		said.append(s).append('\n');
	}

	/**
	 * Does one console line and prints what it changed; returns all it printed.
	 */
	public String line(String line) {
		said.setLength(0);
		Map<Entity, String> before = snapshot();
		try {
			run(line.trim().split("\\s+"), line.trim());
		} catch (RuntimeException e) {
			print("Could not do \"" + line + "\": " + e);
		}
		for (Map.Entry<Entity, String> e : snapshot().entrySet())
			if (!e.getValue().equals(before.remove(e.getKey())))
				print("  now: " + e.getValue());
		for (String gone : before.values())
			print("  gone: " + gone);
		return said.toString();
	}

	private Map<Entity, String> snapshot() {
		Map<Entity, String> m = new LinkedHashMap<>();
		for (StandInWorld w : worlds.values())
			for (Entity e : w.entities)
				m.put(e, e.toString());
		return m;
	}

	private void run(String[] w, String line) {
		if (w[0].startsWith("/")) {
			command(console, line.substring(1));
			return;
		}
		if (w.length > 1 && w[1].startsWith("/")) {
			command(player(w[0]), line.substring(line.indexOf('/') + 1));
			return;
		}
		switch (w[0]) {
		case "join" -> {
			Human p = new Human(this, w[1], w.length > 2 && w[2].equals("op"), new Location(world("world"), 0, 64, 0));
			players.put(w[1], p);
			world("world").entities.add(p);
		}
		case "give" -> {
			String[] id = w[2].split(":");
			Material m = Material.getMaterial(id[0].toUpperCase());
			ItemStack is = new ItemStack(m == null ? Integer.parseInt(id[0]) : m.getId(),
					w.length > 3 ? Integer.parseInt(w[3]) : 1, id.length > 1 ? Short.parseShort(id[1]) : 0);
			for (int i = 4; i < w.length; i++) {
				String[] e = w[i].split("-");
				is.addEnchantment(Enchantment.getById(Integer.parseInt(e[0])), Integer.parseInt(e[1]));
			}
			player(w[1]).getInventory().addItem(is);
		}
		case "book" -> {
			ItemStack is = new ItemStack(Material.WRITTEN_BOOK);
			BookMeta meta = (BookMeta) is.getItemMeta();
			meta.setTitle(w[2]);
			meta.setPages(line.split("\\s+", 4)[3].replace("|", "\n"));
			player(w[1]).getInventory().addItem(is);
		}
		case "effect" -> {
			PotionEffectType t = PotionEffectType.getByName(w[2]);
			player(w[1]).addPotionEffect(new PotionEffect(t == null ? PotionEffectType.getById(Integer.parseInt(w[2])) : t,
					w.length > 4 ? Integer.parseInt(w[4]) : 6000, Integer.parseInt(w[3])));
		}
		case "clear" -> player(w[1]).getInventory().clear();
		case "stand" -> player(w[1]).teleport(at(w, 2), null);
		case "look" -> {
			Location l = at(w, 2);
			player(w[1]).target = new Human.Spot(l.getWorld(), (int) l.getX(), (int) l.getY(), (int) l.getZ());
		}
		case "spawn" -> world(w.length > 5 ? w[5] : "world").spawn(at(w, 2), EntityType.valueOf(w[1].toUpperCase()),
				SpawnReason.NATURAL);
		case "hit" -> hit(entity(w[1]), (Mob) entity(w[2]), Integer.parseInt(w[3]));
		case "tick" -> tick(Integer.parseInt(w[1]));
		case "list" -> {
			for (StandInWorld world : worlds.values())
				if (w.length < 2 || world.getName().equals(w[1]))
					for (Entity e : world.entities)
						print(e.toString());
		}
		case "show" -> print(player(w[1]).toString());
		case "stop" -> stop();
		default -> print("Unknown line: " + line);
		}
	}

	/**
	 * The point given by the words from index i on: x y z [world].
	 */
	private Location at(String[] w, int i) {
		return new Location(world(w.length > i + 3 ? w[i + 3] : "world"), Double.parseDouble(w[i]),
				Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
	}

	/**
	 * The world of that name, made when it is named for the first time.
	 */
	public StandInWorld world(String name) {
		return worlds.computeIfAbsent(name, n -> new StandInWorld(this, n));
	}

	public Human player(String name) {
		if (!players.containsKey(name))
			throw new IllegalArgumentException("no player " + name);
		return players.get(name);
	}

	/**
	 * A player by name, or any entity by its id.
	 */
	private Entity entity(String s) {
		if (players.containsKey(s))
			return players.get(s);
		for (StandInWorld w : worlds.values())
			for (Entity e : w.entities)
				if (("" + e.getEntityId()).equals(s))
					return e;
		throw new IllegalArgumentException("no entity " + s);
	}

	private void command(CommandSender sender, String text) {
		String[] w = text.trim().split("\\s+");
		// Only the exact command name is looked up here, with no aliases or permission check, and
		// onCommand's result is dropped; the real server checks the command's permission and sends
		// its usage when onCommand returns false.
		PluginCommand command = commands.get(w[0].toLowerCase());
		if (command == null || command.getExecutor() == null)
			sender.sendMessage("Unknown command. Type \"help\" for help.");
		else
			command.getExecutor().onCommand(sender, command, w[0], Arrays.copyOfRange(w, 1, w.length));
	}

	/**
	 * The attacker hits the victim: the damage that the event leaves is taken from its health; at 0
	 * it dies. A dead player comes back with full health, any other entity leaves the world.
	 */
	public void hit(Entity attacker, Mob victim, int damage) {
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(attacker, victim, damage);
		callEvent(event);
		// The event's cancelled flag is not checked, so a cancelled hit still deals its damage; on
		// the real server a cancelled damage event deals none.
		victim.health = Math.max(0, victim.getHealth() - event.getDamage());
		if (victim.health > 0)
			return;
		victim.killer = attacker instanceof Player p ? p : null;
		// Drops are always empty and experience is a fixed 5, or 0 for a player, whereas the real
		// server fills in each creature's own drops and experience.
		EntityDeathEvent death = new EntityDeathEvent(victim, new ArrayList<>(), victim instanceof Player ? 0 : 5);
		callEvent(death);
		print("#" + victim.getEntityId() + " died; drops " + death.getDrops() + ", experience " + death.getDroppedExp());
		if (victim instanceof Player)
			victim.health = victim.getMaxHealth();
		else
			victim.remove();
	}

	/**
	 * Lets ticks pass; the tasks that are due run.
	 */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			now++;
			for (Task t : new ArrayList<>(tasks))
				if (!t.cancelled && t.next <= now) {
					t.next += t.period;
					t.task.run();
				}
			tasks.removeIf(t -> t.cancelled);
		}
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public ItemFactory getItemFactory() {
		return this;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Handlers are called in the order reflection lists them, with the annotation's priority
		// and ignoreCancelled ignored, unlike the real server, which orders handlers by priority
		// and skips cancelled events for handlers that ask for that.
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class))
				handlers.add(new Object[] { listener, m });
	}

	@Override
	public void callEvent(Event event) {
		for (Object[] h : new ArrayList<>(handlers)) {
			Method m = (Method) h[1];
			if (m.getParameterTypes()[0].isInstance(event))
				try {
					m.invoke(h[0], event);
				} catch (ReflectiveOperationException e) {
					print("Could not pass " + event.getClass().getSimpleName() + " to " + m + ": " + e.getCause());
					e.getCause().printStackTrace(out);
				}
		}
	}

	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		// The plug-in argument is ignored; the real scheduler rejects a plug-in that is not
		// enabled.
		Task t = new Task(nextTask++, task, now + delay, period);
		tasks.add(t);
		return t;
	}

	@Override
	public void cancelTask(int taskId) {
		for (Task t : tasks)
			if (t.getTaskId() == taskId)
				t.cancelled = true;
	}

	@Override
	public ItemMeta getItemMeta(Material material) {
		// Any other material, air included, gets an empty meta here, whereas the real item factory
		// gives null for air.
		return material == Material.WRITTEN_BOOK || material == Material.BOOK_AND_QUILL ? new Book() : new ItemMeta() {
		};
	}

	private static class Task implements BukkitTask {
		private final int id;
		private final Runnable task;
		private long next;
		private final long period;
		private boolean cancelled;

		Task(int id, Runnable task, long next, long period) {
			this.id = id;
			this.task = task;
			this.next = next;
			this.period = period;
		}

		@Override
		public int getTaskId() {
			return id;
		}
	}

	private static class Book implements BookMeta {
		private String title;
		private final List<String> pages = new ArrayList<>();

		@Override
		public String getTitle() {
			return title;
		}

		@Override
		public boolean setTitle(String title) {
			this.title = title;
			return true;
		}

		@Override
		public String getPage(int page) {
			return pages.get(page - 1);
		}

		@Override
		public int getPageCount() {
			return pages.size();
		}

		@Override
		public List<String> getPages() {
			return new ArrayList<>(pages);
		}

		@Override
		public void setPages(String... pages) {
			this.pages.clear();
			this.pages.addAll(Arrays.asList(pages));
		}

		@Override
		public String toString() {
			return "book " + (title == null ? "" : "\"" + title + "\" ") + pages.toString().replace("\n", "|");
		}
	}

	private class Console implements ConsoleCommandSender {
		@Override
		public void sendMessage(String message) {
			print("[to console] " + ChatColor.stripColor(message));
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	}
}
