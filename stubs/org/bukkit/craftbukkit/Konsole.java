/* Stand-in for the Minecraft server: loads the plug-in that plugin.yml names and reads players' actions as console lines. */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Konsole {
	private static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		starte();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String zeile; (zeile = in.readLine()) != null;) {
			try {
				zeile(zeile);
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
	}

	// a fresh start of the server: no players online, the plug-in loaded and enabled anew
	public static void starte() throws Exception {
		Bukkit.spieler.clear();
		Bukkit.pluginManager = new PluginManager();
		Map<String, Object> yml = new Yaml().load(Konsole.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet())
			plugin.befehle.put((String) name, new Command((String) name));
		plugin.onEnable();
		System.out.println(yml.get("name") + " " + yml.get("version") + " enabled");
	}

	// join NAME [PERMISSION ...] | NAME /COMMAND [ARGS ...] | NAME put SLOT TYPE AMOUNT | NAME close
	public static void zeile(String zeile) throws Exception {
		String[] w = zeile.trim().split("\\s+");
		if (w[0].isEmpty())
			return;
		if (w[0].equals("join")) {
			Player player = new Player(w[1], Arrays.asList(w).subList(2, w.length));
			Bukkit.spieler.put(w[1].toLowerCase(), player);
			System.out.println(w[1] + " joined, UUID " + player.getUniqueId());
			return;
		}
		Player player = Bukkit.getPlayerExact(w[0]);
		String was = w.length > 1 ? w[1] : "";
		Command befehl = was.startsWith("/") ? plugin.getCommand(was.substring(1).toLowerCase()) : null;
		if (player == null)
			System.out.println("No player online named " + w[0]);
		else if (befehl != null)
			befehl.execute(player, was.substring(1), Arrays.copyOfRange(w, 2, w.length));
		else if (was.equals("put"))
			player.offen.setItem(Integer.parseInt(w[2]), new ItemStack(w[3], Integer.parseInt(w[4])));
		else if (was.equals("close")) {
			// A listener's exception leaves this call wrapped in InvocationTargetException, unlike
			// Bukkit, which logs an event handler's exception and goes on with the other handlers.
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(player));
			player.offen = null;
		} else
			System.out.println("Unknown command: " + zeile.trim());
	}
}
