/* Stand-in for the Bukkit API: a chest inventory with its title and slots. */
package org.bukkit.inventory;

/**
 * Holds a title and fixed slots as a class, unlike Bukkit, where Inventory is an interface.
 */
public class Inventory {
	final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public String toString() {
		StringBuilder s = new StringBuilder("\"" + title + "\" (" + items.length + " slots)");
		for (int i = 0; i < items.length; i++)
			if (items[i] != null)
				s.append(", " + i + ": " + items[i]);
		return s.toString();
	}
}
