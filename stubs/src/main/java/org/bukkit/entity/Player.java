// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends LivingEntity, CommandSender {
	PlayerInventory getInventory();

	/**
	 * The last two blocks of the line of sight: the one before the targeted block, then that block.
	 */
	List<Block> getLastTwoTargetBlocks(HashSet<Byte> transparent, int maxDistance);
}
