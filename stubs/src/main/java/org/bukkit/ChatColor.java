// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), RED('c'), AQUA('b'), DARK_AQUA('3'), GRAY('7');

	private final char code;

	ChatColor(char code) { this.code = code; }

	public String toString() { return "\u00a7" + code; }

	public static String translateAlternateColorCodes(char alt, String text) {
		// Unlike Bukkit, leaves uppercase code letters uppercase.
		return text.replaceAll("\\Q" + alt + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
