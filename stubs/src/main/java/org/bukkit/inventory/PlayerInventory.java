// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.ListIterator;

import org.bukkit.Material;

/**
 * A player's slots; an empty slot holds null.
 */
public interface PlayerInventory extends Iterable<ItemStack> {
	boolean contains(Material material);

	/**
	 * The first slot holding the material, or -1.
	 */
	int first(Material material);

	ItemStack getItem(int index);

	/**
	 * Puts each stack into an empty slot; what finds no room is returned by its argument's index.
	 */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	@Override
	ListIterator<ItemStack> iterator();

	void clear();
}
