// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit;

/**
 * The chat colours; each reads as the game's colour code.
 */
public enum ChatColor {
	GREEN('a'), GRAY('7'), RED('c'), YELLOW('e'), UNDERLINE('n');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/**
	 * The text without its colour codes.
	 */
	public static String stripColor(String s) {
		return s == null ? null : s.replaceAll("\u00a7.", "");
	}
}
