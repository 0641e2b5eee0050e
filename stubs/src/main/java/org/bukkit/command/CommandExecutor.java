// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
