/* Stand-in for the Bukkit API: a player closes the inventory it has open. */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryCloseEvent {
	private final Player player;
	private final Inventory inventory;

	public InventoryCloseEvent(Player player) {
		this.player = player;
		// Null if nothing is open.
		this.inventory = player.offen;
	}

	public Player getPlayer() {
		return player;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public InventoryView getView() {
		return new InventoryView(inventory);
	}
}
