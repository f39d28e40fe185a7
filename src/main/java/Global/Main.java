/*
 * Plugin entry point. On enable it writes a default messages.yml with German texts if the file is
 * missing, then registers the GEvent listener and the command executors. An existing messages.yml
 * is never overwritten, so edited texts survive restarts.
 */
package Global;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Maps each viewing player to the UUID string of the chest they opened through /ec open with a
	 * name or UUID. It is static so Command can write it without a plugin reference.
	 */
	public static HashMap<Player, String> INVoffen = new HashMap<Player, String>();
	
	public void onEnable() {
		
		File file = new File("plugins//GlobaleKiste//messages.yml");
		
		if (!file.exists()) {
			// Loading a file that does not exist gives an empty configuration to fill in.
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			
			ArrayList<String> glist = new ArrayList<>();
			glist.add("&b==================================");
			glist.add("&6Globale Kiste");
			glist.add(" ");
			glist.add("&eInfo:");
			glist.add("&fMit der &6globalen Kiste &fkannst du deine &6Items");
			glist.add("&fauf jeden anderen &6Citybuild &fübertragen!");
			glist.add(" ");
			glist.add("&aBefehl:");
			glist.add("&f/ec open");
			glist.add(" ");
			glist.add("&aIn den &6Schatztruhen &akannst du eine &6größere &cglobale Kiste &agewinnen!");
			glist.add("&6Klick hier &a>> &ewww.SERVER-IP.net");
			glist.add("&b==================================");
			
			cfg.set("Befehl-Info", glist);
			cfg.set("PluginPrefix", "&7[&6Globale Kiste&7]");
			cfg.set("Befehl-Delete-Player", "&fDu hast die &6Globale Kiste&f von &6%player% &fgeleert!");
			cfg.set("Befehl-Delete-UUID", "&fDu hast die &6Globale Kiste&f von der UUID %uuid% geleert");
			cfg.set("Befehl-FalscherName", "&fSpieler oder UUID nicht gefunden.");
			cfg.set("Befehl-KeineRechte", "&cDu hast keine Rechte!");
			// Keys API reads for the 6-, 3- and 1-row chest titles.
			cfg.set("Enderchest-name-groß", "&6&lGlobale Kiste &7- &dLevel 5");
			cfg.set("Enderchest-name-mittel", "&6&lGlobale Kiste &7- &dLevel 2");
			cfg.set("Enderchest-name-klein", "&6&lGlobale Kiste &7- &dLevel 0");
			
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new GEvent(), this);
		
		// Both command names get a Command executor; onCommand accepts either name.
		this.getCommand("ec").setExecutor(new Command());
		this.getCommand("enderchest").setExecutor(new Command());
	}
}
