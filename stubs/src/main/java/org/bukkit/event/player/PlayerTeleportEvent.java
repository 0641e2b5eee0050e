// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerTeleportEvent extends Event {
	public enum TeleportCause {
		COMMAND, PLUGIN, UNKNOWN
	}
}
