// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.block;

import org.bukkit.Location;

public interface Block {
	Location getLocation();
}
