/*
 * Gives players a way to hide every other online player from their own view and show them again,
 * through a named hub item or through chat commands. A shared list of UUIDs marks who is currently
 * hiding others. Right-clicking the item and /toggleplayers both flip that mark and hide or show
 * everyone to match it. The join handler hides each newcomer from every marked player and hands
 * out the item. /showplayers and /hideplayers change visibility directly without touching the
 * list.
 */
package me.athena222.playerhider;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * These field initializers run when the plugin object is constructed, before onEnable, so each
	 * value is read once and a missing key falls back to the given default.
	 */
	private FileConfiguration config = getConfig();
	/**
	 * Kept only in memory, so it is empty again after a restart.
	 */
	private ArrayList<UUID> toggle = new ArrayList<UUID>();
	private String hideplayers = ChatColor.translateAlternateColorCodes('&', config.getString("hideplayers", ChatColor.GREEN + "Players are now hidden."));
	private String showplayers = ChatColor.translateAlternateColorCodes('&', config.getString("showplayers", ChatColor.GREEN + "Players are now visible again."));

	//Hub Item Variables
	private ItemStack toggler = new ItemStack(config.getInt("item-id"));

	//Enable Function
	public void onEnable() {
		saveDefaultConfig();
		createToggler();
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getPluginManager().registerEvents(new Updater(this), this);
	}

	//Events
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		Player player = e.getPlayer();
		if(isHubItemEnabled()){
			// Slot 0 is used when item-slot is absent, and whatever was in that slot is replaced.
			player.getInventory().setItem(config.getInt("item-slot", 0), toggler);
		}
		// Clears any stale mark, so the newcomer starts with everyone visible.
		toggle.remove(player.getUniqueId());
		// The newcomer is in this loop too, but their mark was just removed, so they are never
		// hidden from themselves.
		for(Player p : Bukkit.getOnlinePlayers()){
			if(toggle.contains(p.getUniqueId())){
				p.hidePlayer(player);
			}
		}
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		Player player = e.getPlayer();
		if(isHubItemEnabled()){
			if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
				// Only sends a notice; the check below still runs with the default name.
				if(config.getString("name") == null){
					player.sendMessage("name is null");
				}
				// Empty hand or item without meta can't be the toggler
				if(e.getItem() == null || !e.getItem().hasItemMeta()){
					return;
				}
				// The item is recognised only by its colour-translated display name, so any item
				// renamed to the same text also works as the toggler.
				if(ChatColor.translateAlternateColorCodes('&', config.getString("name", "Player Toggler")).equals(e.getItem().getItemMeta().getDisplayName())){
					// Creative players get a message and keep their current visibility.
					if(player.getGameMode() == GameMode.CREATIVE){
						player.sendMessage("You can't use this while in creative!");
						return;
					}
					// A UUID in the list marks a player who hides others, so not finding it means
					// this click hides everyone and sets the mark.
					if(!toggle.contains(player.getUniqueId())){
						//hide players (add player to arraylist)
						player.sendMessage(hideplayers);
						toggle.add(player.getUniqueId());
						for(Player p : Bukkit.getOnlinePlayers()){
							player.hidePlayer(p);
						}
					} else {
						//show players (remove player from arraylist)
						toggle.remove(player.getUniqueId());
						player.sendMessage(showplayers);
						for(Player p : Bukkit.getOnlinePlayers()){
							player.showPlayer(p);
						}
					}
				}
			}
		}
	}

	//Commands
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage("Console cannot use PlayerHider commands!");
			return true;
		}
		Player player = (Player) sender;
		String noperm = ChatColor.translateAlternateColorCodes('&', config.getString("no-permission", ChatColor.RED + "You do not have permission to use that command!"));

		if(cmd.getName().equalsIgnoreCase("playerhider")){
			player.sendMessage("");
			player.sendMessage(ChatColor.AQUA + "PlayerHider " + this.getDescription().getVersion() + " - by ExampleDev");
			player.sendMessage(ChatColor.DARK_AQUA + "/showplayers" + ChatColor.GRAY + " - Show players!");
			player.sendMessage(ChatColor.DARK_AQUA + "/hideplayers" + ChatColor.GRAY + " - Hide players!");
			player.sendMessage(ChatColor.DARK_AQUA + "/toggleplayers" + ChatColor.GRAY + " - Toggle players!");
			player.sendMessage("");
		}

		if(cmd.getName().equalsIgnoreCase("toggleplayers")){
			if(player.hasPermission("playerhider.toggle")){
				// Same flip as the hub item, so the item and this command share one state per
				// player.
				if(!toggle.contains(player.getUniqueId())){
					//hide players (add player to arraylist)
					player.sendMessage(hideplayers);
					toggle.add(player.getUniqueId());
					for(Player p : Bukkit.getOnlinePlayers()){
						player.hidePlayer(p);
					}
				} else {
					//show players (remove player from arraylist)
					toggle.remove(player.getUniqueId());
					player.sendMessage(showplayers);
					for(Player p : Bukkit.getOnlinePlayers()){
						player.showPlayer(p);
					}
				}
			} else {
				player.sendMessage(noperm);
			}
		}

		if(cmd.getName().equalsIgnoreCase("showplayers")){
			if(player.hasPermission("playerhider.show")){
				// This neither reads nor clears the mark in toggle, so a later toggle may hide
				// again instead of showing.
				for(Player p : Bukkit.getOnlinePlayers()){
					player.showPlayer(p);
				}
				player.sendMessage(showplayers);
			} else {
				if(!player.hasPermission("playerhider.show")){
					player.sendMessage(noperm);
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("hideplayers")){
			if(player.hasPermission("playerhider.hide")){
				for(Player p : Bukkit.getOnlinePlayers()){
					// Players with playerhider.stay are shown rather than hidden, for example
					// staff who should stay visible.
					if(p.hasPermission("playerhider.stay")){
						player.showPlayer(p);
					} else {
						player.hidePlayer(p);
					}
				}
				player.sendMessage(hideplayers);
				return true;
			} else {
				if(!player.hasPermission("playerhider.hide")){
					player.sendMessage(noperm);
				}
				return true;
			}
		}
		return true;
	}

	public void createToggler(){
		ItemMeta togglerMeta = toggler.getItemMeta();
		// Fills the shared toggler stack in place; onEnable calls it before the listeners are
		// registered, so every copy handed out on join carries this name and lore.
		togglerMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("name")));
		ArrayList<String> coloredLore = new ArrayList<String>();
		for (String s: config.getStringList("lore"))
			coloredLore.add(ChatColor.translateAlternateColorCodes('&', s));
		togglerMeta.setLore(coloredLore);
		toggler.setItemMeta(togglerMeta);
	}

	public boolean isHubItemEnabled(){
		// getBoolean returns false when item-on-join is absent, so the item and its click handling
		// are then off.
		if(config.getBoolean("item-on-join")){
			return true;
		} else {
			return false;
		}
	}

}
