/* Stand-in for the Bukkit API (not served by any registry here): the server's entry, over the players online in the console. */
package org.bukkit;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	public static final HashMap<String, Player> spieler = new HashMap<>();
	public static PluginManager pluginManager = new PluginManager();

	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Player getPlayerExact(String name) {
		return spieler.get(name.toLowerCase());
	}

	/**
	 * No prefix match here, unlike Bukkit's getPlayer.
	 */
	public static Player getPlayer(String name) {
		return getPlayerExact(name);
	}
}
