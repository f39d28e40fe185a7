/* Stand-in for the Bukkit API: a player online in the console, with the permissions given when it joined. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	private final String name;
	private final List<String> rechte;
	public Inventory offen;

	public Player(String name, List<String> rechte) {
		this.name = name;
		this.rechte = rechte;
	}

	public String getName() {
		return name;
	}

	// as an offline-mode server does: the same UUID for the same name on every start
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Only the join-time list counts; no ops or defaults.
	 */
	public boolean hasPermission(String recht) {
		return rechte.contains(recht);
	}

	public void sendMessage(String text) {
		System.out.println("[" + name + "] " + text);
	}

	public void openInventory(Inventory inv) {
		offen = inv;
		System.out.println("[" + name + "] opens " + inv);
	}
}
