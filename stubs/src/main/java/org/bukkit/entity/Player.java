// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final String name;
	private final List<String> permissions;
	private final PlayerInventory inventory;
	private final Set<Player> hidden = new HashSet<>();
	private GameMode gameMode;

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
		inventory = new PlayerInventory(name, new HashMap<>());
	}

	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

	/**
	 * Null until set; a Bukkit player always has a game mode.
	 */
	public GameMode getGameMode() { return gameMode; }

	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }

	public PlayerInventory getInventory() { return inventory; }

	/**
	 * Only permissions listed at join count; Bukkit also grants defaults.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

	public void hidePlayer(Player other) {
		if (other != this && hidden.add(other)) System.out.println(name + " no longer sees " + other.name);
	}

	public void showPlayer(Player other) {
		if (hidden.remove(other)) System.out.println(name + " sees " + other.name);
	}
}
