/*
 * Stores each player's global chest in players.yml and rebuilds it as a Bukkit inventory. Each
 * slot is kept under UUID.<uuid>.<slot>, with the slot count under .Size and the player name under
 * .Name. For an online player the row count comes from permissions, while for a bare UUID it comes
 * from the stored Size. Titles come from messages.yml and follow the same row count. Every method
 * reloads the file from disk, so a save followed by a load sees the new data.
 */
package Global;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class API {
	/**
	 * Rows follow the highest tier permission: groß gives 6 rows (54 slots), mittel gives 3 (27),
	 * and neither gives 1 (9).
	 */
	public static Integer getGCsize(Player player) {
		if (player.hasPermission("globalekiste.groß"))
			return 6;
		
		if (player.hasPermission("globalekiste.mittel"))
			return 3;
		
		return 1;
	}
	public static Integer getGCsize(UUID uuid) {
		File file = new File("plugins//GlobaleKiste//players.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// getInt yields 0 for a missing entry, so an unknown UUID falls back to one row; a stored
		// Size of 27 gives 27/9 = 3 rows.
		if (cfg.getInt("UUID."+uuid+".Size") > 0)
			return (cfg.getInt("UUID."+uuid+".Size")/9);
		
		return 1;
	}
	
	public static String getGCname(Player player) {
		File file = new File("plugins//GlobaleKiste//messages.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Checks the same permissions in the same order as getGCsize(Player), so the title matches
		// the chest size; & becomes § so the colour codes in messages.yml show in game.
		if (player.hasPermission("globalekiste.groß"))
			return cfg.getString("Enderchest-name-groß").replace("&", "§");
		
		if (player.hasPermission("globalekiste.mittel"))
			return cfg.getString("Enderchest-name-mittel").replace("&", "§");
		
		return cfg.getString("Enderchest-name-klein").replace("&", "§");
	}
	
	public static String getGCname(UUID uuid) {
		File file = new File("plugins//GlobaleKiste//messages.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// A stored Size of 54 gives 6 rows and the groß title, and 27 gives the mittel title; any
		// other row count uses klein.
		if (getGCsize(uuid) == 6)
			return cfg.getString("Enderchest-name-groß").replace("&", "§");
		
		if (getGCsize(uuid) == 3)
			return cfg.getString("Enderchest-name-mittel").replace("&", "§");
		
		return cfg.getString("Enderchest-name-klein").replace("&", "§");
	}
	
	public static Inventory getGC(Player player) {
		File file = new File("plugins//GlobaleKiste//players.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	// The inventory has no holder; slots missing from the file come back null and stay empty.
	Inventory inv = Bukkit.createInventory(null, (getGCsize(player) * 9), getGCname(player));
	for (int i = 0; i < (getGCsize(player) * 9); i++) {
		ItemStack item = cfg.getItemStack("UUID." + player.getUniqueId() + "." + i);
		inv.setItem(i, item);
		}
	return inv;
	}
	
	public static Inventory getGC(UUID uuid) {
		File file = new File("plugins//GlobaleKiste//players.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	Inventory inv = Bukkit.createInventory(null, (getGCsize(uuid) * 9), getGCname(uuid));
	for (int i = 0; i < (getGCsize(uuid) * 9); i++) {
		ItemStack item = cfg.getItemStack("UUID." + uuid + "." + i);
		inv.setItem(i, item);
		}
	return inv;
	}
	
	public static void saveGC(Player player, Inventory inv) {
		File file = new File("plugins//GlobaleKiste//players.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Only the first getGCsize(player)*9 slots are written, so the inventory passed in must
		// have at least that many slots.
		for (int i = 0; i < (getGCsize(player) * 9); i++) {
			cfg.set("UUID." + player.getUniqueId() + "." + i, inv.getItem(i));
		}
		
		// Size records the real slot count so getGCsize(UUID) can rebuild the chest without the
		// player online; Name is the entry Command checks before opening or clearing by UUID.
		cfg.set("UUID." + player.getUniqueId() + ".Size", inv.getSize());
		cfg.set("UUID." + player.getUniqueId() + ".Name", player.getName());
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void saveGCu(UUID uuid, Inventory inv) {
		File file = new File("plugins//GlobaleKiste//players.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// The row count here comes from the stored Size, and no Name is written.
		for (int i = 0; i < (getGCsize(uuid) * 9); i++) {
			cfg.set("UUID." + uuid + "." + i, inv.getItem(i));
		}
		
		cfg.set("UUID." + uuid + ".Size", inv.getSize());
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void clearGC(Player player) {
		File file = new File("plugins//GlobaleKiste//players.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Walks all 54 slots, the largest chest, so every stored item is removed whatever the
		// current size; Size and Name stay in place.
		for (int i = 0; i < 54; i++) {
			if (cfg.getItemStack("UUID." + player.getUniqueId() + "." + i) != null)
				cfg.set("UUID." + player.getUniqueId() + "." + i, null);
		}
		
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void clearGC(UUID uuid) {
		File file = new File("plugins//GlobaleKiste//players.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		for (int i = 0; i < 54; i++) {
			if (cfg.getItemStack("UUID." + uuid + "." + i) != null)
				cfg.set("UUID." + uuid + "." + i, null);
		}
		
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}}
