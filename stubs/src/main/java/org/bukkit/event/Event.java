// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.event;

public abstract class Event {
}
