// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A stack of items: type id, amount, data (durability), enchantments and meta.
 */
public class ItemStack {
	private final int type;
	private int amount;
	private short durability;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type.getId(), 1, (short) 0);
	}

	public ItemStack(int type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	/**
	 * Null for an id that this stand-in does not name.
	 */
	public Material getType() {
		return Material.getMaterial(type);
	}

	public int getTypeId() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return new LinkedHashMap<>(enchantments);
	}

	public int getEnchantmentLevel(Enchantment ench) {
		return enchantments.getOrDefault(ench, 0);
	}

	public void addEnchantment(Enchantment ench, int level) {
		enchantments.put(ench, level);
	}

	public ItemMeta getItemMeta() {
		if (meta == null)
			meta = Bukkit.getItemFactory().getItemMeta(getType());
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	@Override
	public String toString() {
		return (getType() == null ? "" + type : getType().name()) + ":" + durability + " x" + amount
				+ (enchantments.isEmpty() ? "" : " " + enchantments) + (meta instanceof BookMeta ? " " + meta : "");
	}
}
