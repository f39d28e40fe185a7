/*
 * Handles /ec and /enderchest for players. With one argument, open shows the sender's own chest.
 * With two arguments, open or del/delete works on another chest, and anything else prints the
 * Befehl-Info lines from messages.yml. The second argument is first matched against online player
 * names; otherwise it is treated as a UUID key in players.yml and accepted only if a Name is
 * stored for it. Opening another chest records the viewer and target UUID in Main.INVoffen.
 * Messages are read fresh from messages.yml with & turned into §. Senders that are not players get
 * no reply, and every path returns false.
 */
package Global;

import java.io.File;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Command implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] arg) {
		// The same executor is registered for both commands, so either name is accepted here.
		if ((cmd.getName().equalsIgnoreCase("ec")) || (cmd.getName().equalsIgnoreCase("enderchest"))) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				
				if (arg.length == 1) {
					if (arg[0].equalsIgnoreCase("open")) {
						// Opening one's own chest adds no INVoffen entry.
						player.openInventory(API.getGC(player));
					} else {
						File file = new File("plugins//GlobaleKiste//messages.yml");
						YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
						
						for (String line : cfg.getStringList("Befehl-Info")) {
							player.sendMessage(line.replace("&", "§"));
						}
					}
				} else if (arg.length == 2) {
					if (arg[0].equalsIgnoreCase("open")) {
						if (player.hasPermission("globalekiste.open.others")) {
							// getPlayerExact needs the exact name of an online player; a null
							// result fails instanceof and sends the argument down the UUID path.
							if (Bukkit.getPlayerExact(arg[1]) instanceof Player) {
								Player target = Bukkit.getPlayer(arg[1]);
								
								player.openInventory(API.getGC(target));
								
								// Keyed by the viewer, so a second open by the same viewer
								// replaces the earlier target.
								Main.INVoffen.put(player, String.valueOf(target.getUniqueId()));
							} else {
								String uuid = arg[1];
								
								File file = new File("plugins//GlobaleKiste//messages.yml");
								YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
								
								File file1 = new File("plugins//GlobaleKiste//players.yml");
								YamlConfiguration cfg1 = YamlConfiguration.loadConfiguration(file1);
							
								// The Name check comes before UUID.fromString, so only keys
								// already written by API.saveGC are parsed.
								if (cfg1.getString("UUID." + uuid + ".Name") != null) {
									player.openInventory(API.getGC(UUID.fromString(uuid)));
									Main.INVoffen.put(player, uuid);
								} else {
									player.sendMessage(cfg.getString("PluginPrefix").replace("&", "§") + " " + cfg.getString("Befehl-FalscherName").replace("&", "§"));
								}
								
							}
						} else {
							File file = new File("plugins//GlobaleKiste//messages.yml");
							YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
							
							player.sendMessage(cfg.getString("PluginPrefix").replace("&", "§") + " " + cfg.getString("Befehl-KeineRechte").replace("&", "§"));
						}
					} else if ((arg[0].equalsIgnoreCase("del")) || (arg[0].equalsIgnoreCase("delete"))) {
						// Either of two permission names allows clearing.
						if ((player.hasPermission("globalekiste.del")) || (player.hasPermission("globalekiste.delete"))) {
							if (Bukkit.getPlayerExact(arg[1]) instanceof Player) {
								File file = new File("plugins//GlobaleKiste//messages.yml");
								YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
								
								Player target = Bukkit.getPlayer(arg[1]);
									// Clears the stored slots in players.yml only; it does not
									// change an inventory the target already has open.
									API.clearGC(target);
								// %player% is filled with the target's current name.
								player.sendMessage(cfg.getString("PluginPrefix").replace("&", "§") + " " + cfg.getString("Befehl-Delete-Player").replace("&", "§").replace("%player%", target.getName()));
							} else {
								String uuid = arg[1];
								
								File file = new File("plugins//GlobaleKiste//messages.yml");
								YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
								
								File file1 = new File("plugins//GlobaleKiste//players.yml");
								YamlConfiguration cfg1 = YamlConfiguration.loadConfiguration(file1);
							
								if (cfg1.getString("UUID." + uuid + ".Name") != null) {
									API.clearGC(UUID.fromString(uuid));
									// %uuid% is filled with the argument exactly as typed.
									player.sendMessage(cfg.getString("PluginPrefix").replace("&", "§") + " " + cfg.getString("Befehl-Delete-UUID").replace("&", "§").replace("%uuid%", uuid));
								} else {
									player.sendMessage(cfg.getString("PluginPrefix").replace("&", "§") + " " + cfg.getString("Befehl-FalscherName").replace("&", "§"));
								}
							}
						} else {
							File file = new File("plugins//GlobaleKiste//messages.yml");
							YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
							
							player.sendMessage(cfg.getString("PluginPrefix").replace("&", "§") + " " + cfg.getString("Befehl-KeineRechte").replace("&", "§"));
						}
					} else {
						File file = new File("plugins//GlobaleKiste//messages.yml");
						YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
						
						for (String line : cfg.getStringList("Befehl-Info")) {
							player.sendMessage(line.replace("&", "§"));
						}
					}
				} else {
					File file = new File("plugins//GlobaleKiste//messages.yml");
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					
					for (String line : cfg.getStringList("Befehl-Info")) {
						player.sendMessage(line.replace("&", "§"));
					}
				}
			}
		}
		return false;
	}}
