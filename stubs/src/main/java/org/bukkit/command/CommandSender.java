// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String name);

	String getName();
}
