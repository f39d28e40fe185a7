/* Stand-in for the Bukkit API: an amount of one item type. */
package org.bukkit.inventory;

public class ItemStack {
	private final String type;
	private final int amount;

	public ItemStack(String type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public String getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public String toString() {
		return amount + " " + type;
	}
}
