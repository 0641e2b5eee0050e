// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {
	/**
	 * The keys of this section; with deep, the paths below it too.
	 */
	Set<String> getKeys(boolean deep);
}
