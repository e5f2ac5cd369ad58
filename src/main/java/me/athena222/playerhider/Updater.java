/*
 * Listener whose constructor accepts the plugin but keeps no state.
 */
package me.athena222.playerhider;

import org.bukkit.event.Listener;

public class Updater implements Listener {

	public Updater(Main plugin) {
	}

}
