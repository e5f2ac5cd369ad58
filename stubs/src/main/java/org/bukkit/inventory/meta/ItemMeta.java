// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * Declared as a class; Bukkit's ItemMeta is an interface.
 */
public class ItemMeta {
	private String displayName;
	private List<String> lore;

	public String getDisplayName() { return displayName; }

	public void setDisplayName(String displayName) { this.displayName = displayName; }

	public void setLore(List<String> lore) { this.lore = lore; }

	public String toString() { return displayName + " " + lore; }
}
