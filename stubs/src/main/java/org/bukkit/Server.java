// Stand-in for a Bukkit server, run from standard input.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public record Server(PluginManager getPluginManager, Map<String, Player> players) {
	/**
	 * Has no Bukkit counterpart: it enables the class named by main in plugin.yml, then runs each
	 * input line as a name followed by join, click, creative or a /command.
	 */
	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server(new PluginManager(), new LinkedHashMap<>());
		Map<String, Map<?, ?>> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName("" + yml.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		for (var in = new Scanner(System.in); in.hasNextLine(); ) {
			var words = in.nextLine().trim().split(" +");
			var action = words.length > 1 ? words[1] : "";
			var player = server.players.get(words[0]);
			if (action.equals("join")) {
				server.players.put(words[0], player = new Player(words[0], Arrays.asList(words).subList(2, words.length)));
				server.getPluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (action.equals("click")) {
				var item = player.getInventory().getItem(words.length > 2 ? Integer.parseInt(words[2]) : 0);
				server.getPluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, item));
			} else if (action.equals("creative")) {
				player.setGameMode(GameMode.CREATIVE);
			} else if (action.startsWith("/")) {
				CommandSender sender = player != null ? player : System.out::println;
				var label = action.substring(1);
				if (yml.get("commands").containsKey(label)) {
					plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
				} else {
					sender.sendMessage("Unknown command.");
				}
			}
		}
	}
}
