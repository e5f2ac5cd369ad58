// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.*;

/**
 * Dotted paths are looked up as single flat keys, unlike Bukkit, which walks nested sections.
 */
public record FileConfiguration(Map<String, Object> values) {
	public String getString(String path) { return getString(path, null); }

	public String getString(String path, String def) { return Objects.toString(values.get(path), def); }

	public int getInt(String path) { return getInt(path, 0); }

	public int getInt(String path, int def) { return values.get(path) instanceof Number n ? n.intValue() : def; }

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }

	public List<String> getStringList(String path) { return values.get(path) instanceof List l ? l : List.of(); }
}
