// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final int id;
	private ItemMeta meta;

	public ItemStack(int id) { this.id = id; }

	public boolean hasItemMeta() { return meta != null; }

	/**
	 * Returns the stored meta itself; Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta() { return meta != null ? meta : new ItemMeta(); }

	public void setItemMeta(ItemMeta meta) { this.meta = meta; }

	public String toString() { return id + " " + meta; }
}
