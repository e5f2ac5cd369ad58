// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	private final Path configFile = Path.of("plugins", "" + yml.get("name"), "config.yml");
	private final FileConfiguration config = new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")));

	public JavaPlugin() {
		try {
			// Reads the file once, at construction; Bukkit loads it on the first getConfig call.
			if (Files.exists(configFile)) config.values().putAll(new Yaml().load(Files.readString(configFile)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() { return config; }

	public void saveDefaultConfig() {
		try {
			Files.createDirectories(configFile.getParent());
			if (Files.notExists(configFile)) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Server getServer() { return Bukkit.getServer(); }

	/**
	 * Carries only the version from plugin.yml.
	 */
	public PluginDescriptionFile getDescription() { return new PluginDescriptionFile("" + yml.get("version")); }

	public void onEnable() {}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
