// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Map;

public record PlayerInventory(String owner, Map<Integer, ItemStack> items) {
	public ItemStack getItem(int slot) { return items.get(slot); }

	public void setItem(int slot, ItemStack item) {
		items.put(slot, item);
		// Prints each change; Bukkit prints nothing.
		System.out.println(owner + " slot " + slot + ": " + item);
	}
}
