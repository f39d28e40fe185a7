/* Stand-in for the Bukkit API: what a player sees of an open inventory. */
package org.bukkit.inventory;

public class InventoryView {
	private final Inventory oben;

	public InventoryView(Inventory oben) {
		this.oben = oben;
	}

	public String getTitle() {
		return oben.title;
	}
}
