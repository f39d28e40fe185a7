/*
 * On an inventory close, a player listed in Main.INVoffen is removed from that map and the UUID
 * stored there gets the inventory through API.saveGCu; otherwise a view titled
 * API.getGCname(player) goes to API.saveGC.
 */
package Global;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class GEvent implements Listener {
	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		Player player = (Player) e.getPlayer();
		
		if (Main.INVoffen.containsKey(player)) {
			API.saveGCu(UUID.fromString(Main.INVoffen.remove(player)), e.getInventory());
		} else if (e.getView().getTitle().equals(API.getGCname(player))) {
			API.saveGC(player, e.getInventory());
		}
	}
}
