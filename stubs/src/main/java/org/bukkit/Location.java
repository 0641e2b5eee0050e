// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit;

/**
 * A point in a world.
 */
public class Location {
	private World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setY(double y) {
		this.y = y;
	}

	@Override
	public String toString() {
		return world.getName() + " " + x + "," + y + "," + z;
	}
}
