// A stand-in for the Minecraft server, to try a plug-in from a console: not the real server.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A joined player: an op holds every permission, any other player none.
 */
public class Human extends Mob implements Player {
	private final StandInServer server;
	private final String name;
	private final boolean op;
	/**
	 * Kept apart from the equipment that Mob gives, unlike Bukkit, where a player's equipment is
	 * the held and armour slots of its inventory.
	 */
	private final Inventory inventory = new Inventory();
	Block target;

	Human(StandInServer server, String name, boolean op, Location location) {
		super(EntityType.PLAYER, location);
		this.server = server;
		this.name = name;
		this.op = op;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		server.print("[to " + name + "] " + ChatColor.stripColor(message));
	}

	@Override
	public boolean hasPermission(String permission) {
		// The permission name is ignored, so an op passes every check, where Bukkit also weighs
		// each permission's own default.
		return op;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * The targeted block and, before it, its neighbour on the side the player looks from.
	 */
	@Override
	public List<Block> getLastTwoTargetBlocks(HashSet<Byte> transparent, int maxDistance) {
		// Traces no line and ignores both arguments: only the target field counts, and without one
		// the list is empty.
		if (target == null)
			return new ArrayList<>();
		Location t = target.getLocation(), eye = getLocation();
		double[] d = { eye.getX() - t.getX() - .5, eye.getY() + 1.62 - t.getY() - .5, eye.getZ() - t.getZ() - .5 };
		int axis = Math.abs(d[0]) >= Math.abs(d[1]) && Math.abs(d[0]) >= Math.abs(d[2]) ? 0
				: Math.abs(d[1]) >= Math.abs(d[2]) ? 1 : 2;
		int[] step = new int[3];
		step[axis] = (int) Math.signum(d[axis]);
		return Arrays.asList(new Spot(t.getWorld(), (int) t.getX() + step[0], (int) t.getY() + step[1],
				(int) t.getZ() + step[2]), target);
	}

	@Override
	public String toString() {
		return super.toString() + " inventory " + inventory;
	}

	record Spot(World world, int x, int y, int z) implements Block {
		@Override
		public Location getLocation() {
			return new Location(world, x, y, z);
		}
	}

	/**
	 * 36 slots.
	 */
	static class Inventory implements PlayerInventory {
		private final ItemStack[] slots = new ItemStack[36];

		@Override
		public boolean contains(Material material) {
			return first(material) >= 0;
		}

		@Override
		public int first(Material material) {
			for (int i = 0; i < slots.length; i++)
				if (slots[i] != null && slots[i].getType() == material)
					return i;
			return -1;
		}

		@Override
		public ItemStack getItem(int index) {
			return slots[index];
		}

		@Override
		public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
			HashMap<Integer, ItemStack> left = new HashMap<>();
			for (int i = 0; i < items.length; i++) {
				int free = Arrays.asList(slots).indexOf(null);
				if (free < 0)
					left.put(i, items[i]);
				else
					slots[free] = items[i];
			}
			return left;
		}

		@Override
		public ListIterator<ItemStack> iterator() {
			return Arrays.asList(slots).listIterator();
		}

		@Override
		public void clear() {
			Arrays.fill(slots, null);
		}

		@Override
		public String toString() {
			List<ItemStack> l = new ArrayList<>(Arrays.asList(slots));
			l.removeIf(is -> is == null);
			return l.toString();
		}
	}
}
