package fennebex.MegaCreeps;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.potion.PotionEffect;

/**
 * Handles /mc. Only players get subcommands; the console just receives a notice.
 */
public class Commands implements CommandExecutor {

	/**
	 * Displays the commands usable by players
	 */
	public static boolean displayPlayerHelp(CommandSender s) {
		s.sendMessage("");
		s.sendMessage(ChatColor.UNDERLINE + "Commands for Megacreeps:");
		s.sendMessage("");
		s.sendMessage(ChatColor.GREEN + "/mc save <name>");
		s.sendMessage(ChatColor.GRAY
				+ "Saves your outfit including effects as a MegaCreepSetup called <name>.");
		s.sendMessage(ChatColor.GRAY
				+ "Also requires you to have a book titled \"setup\" in your inventory:");
		s.sendMessage(ChatColor.GRAY + "Line 1: type=<typename/typeid>");
		s.sendMessage(ChatColor.GRAY + "Line 2: hp=<amount>");
		s.sendMessage(ChatColor.GRAY
				+ "Line 3 (optional, for natural spawns): level=<number>");
		s.sendMessage(ChatColor.GRAY
				+ "The setups are saved in /plugins/MegaCreeps. You can edit them if needed.");
		s.sendMessage("");
		s.sendMessage(ChatColor.GREEN + "/mc spawn <name>");
		s.sendMessage(ChatColor.GRAY
				+ "Spawns a MegaCreep of the type <name>");
		s.sendMessage("");
		s.sendMessage(ChatColor.GREEN + "/mc show <name>");
		s.sendMessage(ChatColor.GRAY
				+ "Gives you the items and effects of the setup called <name>");
		s.sendMessage(ChatColor.GRAY
				+ "You need an empty inventory to use this!");
		s.sendMessage("");
		s.sendMessage(ChatColor.GREEN + "/mc list");
		s.sendMessage(ChatColor.GRAY
				+ "Shows you all currently available classes.");
		s.sendMessage(ChatColor.GREEN + "/mc list <worldname>");
		s.sendMessage(ChatColor.GRAY
				+ "Shows all classes that are active for world <worldname>");
		s.sendMessage("");
		s.sendMessage(ChatColor.GREEN + "/mc addworld <worldname>");
		s.sendMessage(ChatColor.GRAY
				+ "Adds config setups for world <worldname>.");
		s.sendMessage(ChatColor.GRAY + "Requires restart to make changes take place.");
		s.sendMessage("");
		s.sendMessage(ChatColor.GREEN + "/mc addsetup <setupname> <worldname>");
		s.sendMessage(ChatColor.GRAY
				+ "Adds the setup <setupname> to the standard spawns of world <worldname>.");
		s.sendMessage(ChatColor.GRAY + "Requires restart to make changes take place.");
		s.sendMessage("");
		s.sendMessage(ChatColor.GREEN + "/mc addlevel <level> <weight> <worldname>");
		s.sendMessage(ChatColor.GRAY
				+ "Adds a level to the world <worldname> with the weight <weight>.");
		s.sendMessage(ChatColor.GRAY + "Requires restart to make changes take place.");
		s.sendMessage(ChatColor.GRAY + "Attention! If the level is not in line with the others, it is not read!");
		s.sendMessage("");
		return true;
	}

	/**
	 * Sends nothing; the console is not offered help.
	 */
	public static boolean displayConsoleHelp(CommandSender s) {
		return true;
	}

	/**
	 * Spawns the MegaCreep setup named in args[1] two blocks above the block
	 * the player is looking at.
	 * 
	 * @return true if the creep was spawned.
	 */
	public static boolean createMegaCreep(Player p, String[] args) {
		// Looks up to 100 blocks ahead. The spawn point is the first returned block raised by 2;
		// an empty list spawns nothing.
		List<Block> lb = p.getLastTwoTargetBlocks(null, 100);
		if (lb.size() < 1)
			return false;
		Location l = lb.get(0).getLocation();
		l.setY(l.getY() + 2);
		if (Main.spawnMob(l, args[1]) != null)
			return true;
		p.sendMessage(ChatColor.RED + "Could not find a setup called "
				+ args[1]);
		return false;
	}

	/**
	 * Tries to read the setup's name and its standard settings from the book.
	 * 
	 * @param p
	 * @param args
	 * @return true if everything went fine.
	 */
	public static boolean createSetup(Player p, String[] args) {

		// Initialize variables
		String name = args[1].toLowerCase();
		// The name is lowercased before saving, and an existing setup of that name is overwritten
		// after only a warning.
		if (Main.getSetup(name) != null) {
			p.sendMessage(ChatColor.YELLOW + "The setup " + name
					+ " already exists. Overwriting.");
		}
		int hp = 0;
		int level = 0;
		EntityType et = null;

		// Get the setup book
		PlayerInventory items = p.getInventory();
		if (!items.contains(Material.WRITTEN_BOOK)) {
			p.sendMessage(ChatColor.RED + "Cannot find any "
					+ "written book called \"setup\" in your inventory.");
			return false;
		}
		// Only the first written book in the inventory is checked, so another written book in an
		// earlier slot hides the setup book.
		int posbook = items.first(Material.WRITTEN_BOOK);
		ItemStack is = items.getItem(posbook);
		BookMeta meta = null;
		if (is.getItemMeta() instanceof BookMeta)
			meta = (BookMeta) is.getItemMeta();
		if (meta == null || !meta.getTitle().equals("setup")) {
			p.sendMessage(ChatColor.RED
					+ "A book was found, but its name is not \"setup\".");
			return false;
		}

		// Read the setup
		if (meta.getPageCount() == 0) {
			p.sendMessage(ChatColor.RED
					+ "A book was found, but it has nothing written in it!");
			return true;
		}
		// Only page 1 is read, one setting per line. BookMeta pages are numbered from 1.
		String[] sar = meta.getPage(1).split("\n");
		LinkedList<String> lines = new LinkedList<String>();
		for (int i = 0; i < sar.length; i++) {
			lines.add(sar[i]);
		}
		Iterator<String> it = lines.iterator();
		// Reading line-by-line
		String str;
		int line = 0;
		try {
			// Runs once and leaves by break. line counts which book line is being read, so the
			// catch can name it.
			while (true) {
				// Line 1: The type
				line++;
				if (!it.hasNext()) {
					p.sendMessage(ChatColor.RED
							+ "There seems to be nothing written in the setup book!");
					return false;
				}
				str = it.next();
				// The prefix is optional: "type=<name>" and a bare value both work, and a number
				// is read as an entity type id.
				str = str.replace("type=", "");
				int number = -1;
				try {
					number = Integer.parseInt(str);
				} catch (NumberFormatException e) {
					number = -1;
				}
				if (number == -1) {
					et = EntityType.fromName(str);
				} else {
					et = EntityType.fromId(number);
				}
				if (et == null) {
					p.sendMessage(ChatColor.RED
							+ "Did not recognize the type name/id \"" + str
							+ "\"");
					return false;
				}
				// Line 2: The hitpoints
				line++;
				if (!it.hasNext()) {
					p.sendMessage(ChatColor.RED
							+ "There is no entry for the entity hitpoints (line 2)!");
					return false;
				}
				str = it.next();
				str = str.replace("hp=", "");
				hp = Integer.parseInt(str);
				// Line 3: The creature rating
				line++;
				// Level is optional and defaults to 0; a line that is present but not a number
				// fails the whole command.
				if (it.hasNext()) {
					str = it.next();
					str = str.replace("level=", "");
					level = Integer.parseInt(str);
				} else {
					p.sendMessage(ChatColor.YELLOW
							+ "Did not find any given level on line 3. Won't"
							+ " be added to level's list.");
					level = 0;
				}
				break;
			}
		} catch (Exception e) {
			p.sendMessage(ChatColor.RED
					+ "Invalid format in the book at line " + line + ".");
			return false;
		}

		// Assemble the setup
		MegaCreepSetup mcs = new MegaCreepSetup(name);
		mcs.setMaxHitpoints(hp);
		mcs.setEntityType(et);
		mcs.setCreatureRating(level);
		// The setup is registered here before its items, effects and file are added, so it stays
		// registered even if saving fails below.
		Main.addSetup(mcs);
		// Every non-empty slot is copied except written books; all of those are skipped, not only
		// the book found above.
		Iterator<ItemStack> ititems = items.iterator();
		while (ititems.hasNext()) {
			is = ititems.next();
			// Skip empty slots and the written setup book itself
			if (is != null && is.getTypeId() != Material.WRITTEN_BOOK.getId()) {
				mcs.addItem(is, 0);
			}
		}
		Iterator<PotionEffect> itp = p.getActivePotionEffects().iterator();
		while (itp.hasNext()) {
			PotionEffect pe = itp.next();
			// Only type and amplifier are kept; the player's remaining effect duration is not
			// stored.
			mcs.addEffect(pe.getType(), pe.getAmplifier());
		}

		// Save the configuration of the new MegaCreep
		try {
			// The config entry is added only after the file was written.
			mcs.save();
			Main.addSetupToConfig(mcs.getName());
			p.sendMessage(ChatColor.GREEN + "Saved as \"" + name
					+ "\" in /plugins/MegaCreeps");
		} catch (Exception e) {
			p.sendMessage(ChatColor.RED + "Could not save the setup file!");
			e.printStackTrace();
			return false;
		}

		// Message the user what setup he created
		p.sendMessage(ChatColor.GREEN + "Successfully added " + name
				+ " to the setups. Type=" + et.getName() + ", hp=" + hp
				+ (level == 0 ? "" : ", level=" + level) + "!");
		return true;
	}

	/**
	 * Gives the player the items, effects and bounty of the specified entity
	 * 
	 * @param sender
	 * @param args
	 * @return true if the player had no items and was given the setup.
	 */
	public static boolean viewSetup(Player sender, String[] args) {
		// args[0] is the command "show".
		String name = args[1];
		// Check if the player has an empty inventory
		Iterator<ItemStack> it = sender.getInventory().iterator();
		while (it.hasNext()) {
			if (it.next() != null) {
				sender.sendMessage(ChatColor.RED
						+ "Your inventory is not empty!");
				return false;
			}
		}
		// Find the setup in the list
		MegaCreepSetup mcs = Main.getSetup(name);
		if (mcs == null) {
			sender.sendMessage(ChatColor.RED + "Could not find the setup "
					+ "called " + name + "! In case it exists, add it to the "
					+ "config for loading!");
			return false;
		}
		// Give the player the items
		it = mcs.getItems().iterator();
		while (it.hasNext()) {
			// Leftovers returned by addItem are ignored; the empty-inventory check above is what
			// leaves room for them.
			sender.getInventory().addItem(it.next());
		}
		// Add the bounty to the inventory
		it = mcs.getBounty().iterator();
		while (it.hasNext()) {
			sender.getInventory().addItem(it.next());
		}
		// Give the player the buffs
		Iterator<PotionEffect> itp = mcs.getEffects().iterator();
		while (itp.hasNext()) {
			sender.addPotionEffect(itp.next());
		}

		// Give the player a book with the setup
		ItemStack is = new ItemStack(Material.BOOK_AND_QUILL);
		BookMeta meta = (BookMeta) is.getItemMeta();
		String s = "type=" + mcs.getEntityType().getName() + "\n" + "hp="
				+ mcs.getMaxHitpoints() + "\n" + "level="
				+ mcs.getCreatureRating();
		meta.setPages(new String[] { s });
		is.setItemMeta(meta);
		sender.getInventory().addItem(is);
		return true;
	}

	/**
	 * Without a world argument every known setup is listed; with one, a null list means MegaCreeps
	 * is not active for that world.
	 */
	public static boolean viewSetups(Player p, String[] args) {
		if (args.length < 2) {
			// No args here
			p.sendMessage("");
			p.sendMessage(ChatColor.GREEN + "All available setups:");
			Iterator<String> it = Main.getAllSetups().iterator();
			while (it.hasNext()) {
				p.sendMessage(ChatColor.GRAY + it.next());
			}
			p.sendMessage("");
			return true;
		}
		// world specified in args[1]
		String name = args[1];
		List<String> l = Main.getAllSetups(name);
		if (l == null) {
			p.sendMessage(ChatColor.RED
					+ "MegaCreeps is not active for this world!");
			return false;
		}
		p.sendMessage("");
		p.sendMessage(ChatColor.GREEN + "Active setups for world " + name + ":");
		Iterator<String> it = l.iterator();
		while (it.hasNext()) {
			p.sendMessage(ChatColor.GRAY + it.next());
		}
		p.sendMessage("");
		return true;
	}

	/**
	 * Adds a setup to the config of a world
	 * 
	 * @param sender
	 * @param args
	 * @return true on success
	 */
	public boolean addSetupToWorld(Player sender, String[] args) {
		// wrong arg count
		if (args.length != 3) {
			sender.sendMessage(ChatColor.RED
					+ "Wrong usage of this command!");
			return false;
		}
		// if world setup does not exist
		if (!Main.isActive(args[2])) {
			sender.sendMessage(ChatColor.RED
					+ "MegaCreeps is not active for that world! Add the world"
					+ " first!");
			return false;

		}
		// setup does not exist
		MegaCreepSetup mcs = Main.getSetup(args[1]);
		if (mcs == null && !Main.setupFileExists(args[1])) {
			sender.sendMessage(ChatColor.RED + "Could not find a setup "
					+ "called " + args[1] + "!");
			return false;
		}
		// Success, add it to the config
		Main.addSetupToWorld(args[1], args[2]);
		sender.sendMessage(ChatColor.GREEN + "Added " + args[1]
				+ " to world " + args[2] + ".");
		return true;
	}

	/**
	 * Adds a level to the world's config.
	 * 
	 * @param sender
	 * @param args
	 * @return true on success
	 */
	public boolean addLevelToWorld(Player sender, String[] args) {
		// Expects addlevel <level> <weight> <worldname>; the world is checked before the numbers
		// are parsed.
		if (args.length != 4) {
			sender.sendMessage(ChatColor.RED
					+ "Wrong usage of this command!");
			return false;
		}
		if (!Main.isActive(args[3])) {
			sender.sendMessage(ChatColor.RED
					+ "MegaCreeps is not active for that world! Add the world"
					+ " first!");
			return false;
		}
		int level = 0;
		int weight = 0;
		try {
			level = Integer.parseInt(args[1]);
			weight = Integer.parseInt(args[2]);
		} catch (Exception e) {
			sender.sendMessage(ChatColor.RED
					+ "Could not read given arguments as numbers!");
			return false;
		}
		Main.addLevelToWorld(level, weight, args[3]);
		sender.sendMessage(ChatColor.GREEN + "Added level " + level
				+ " to world " + args[3] + " with weight " + weight + ".");
		return true;
	}

	/**
	 * Adds an MC section to the config for the specified world
	 * 
	 * @param sender
	 * @param args
	 * @return true on success
	 */
	public boolean addWorld(Player sender, String[] args) {
		// No check is made here whether the world exists.
		if (args.length != 2) {
			sender.sendMessage(ChatColor.RED
					+ "Wrong usage of this command!");
			return false;
		}
		Main.addWorld(args[1]);
		sender.sendMessage(ChatColor.GREEN
				+ "Added a section for world " + args[1] + " to the config.");
		return true;
	}

	public boolean playerCommand(Player sender, String[] args) {
		if (args.length == 0) {
			displayPlayerHelp(sender);
			return true;
		}
		// The permission node is megacreeps.<subcommand> as typed. An unknown subcommand is
		// refused here unless the player holds that node, and then the switch does nothing.
		if (!sender.hasPermission("megacreeps." + args[0])) {
			sender.sendMessage(ChatColor.GRAY
					+ "You dont have permission to use /mc " + args[0]
					+ " or the command is unknown.");
			return true;
		}
		switch (args[0]) {
		case "save":
			// onCommand ignores this result, so returning false shows the player nothing.
			if (args.length < 2)
				return false;
			createSetup(sender, args);
			break;
		case "show":
			if (args.length < 2)
				return false;
			viewSetup(sender, args);
			break;
		case "spawn":
			if (args.length < 2)
				return false;
			createMegaCreep(sender, args);
			break;
		case "list":
			viewSetups(sender, args);
			break;
		case "addworld":
			addWorld(sender, args);
			break;
		case "addsetup":
			addSetupToWorld(sender, args);
			break;
		case "addlevel":
			addLevelToWorld(sender, args);
			break;
		}

		return true;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Always true, so Bukkit never shows the usage text from the plugin description.
		if (sender != null) {
			if (sender instanceof Player) {
				playerCommand((Player) sender, args);
			} else if (sender instanceof ConsoleCommandSender) {
				sender.sendMessage("No implementation for the Console yet");
			}
		}
		return true;
	}
}
