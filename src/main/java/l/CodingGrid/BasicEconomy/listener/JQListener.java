/*
 * Loads a player's balance from file when they join and writes it back when they quit.
 */
package l.CodingGrid.BasicEconomy.listener;

import l.CodingGrid.BasicEconomy.data.Saver;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JQListener implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Saver.load(e.getPlayer());
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		// Also drops the cached entry.
		Saver.unload(e.getPlayer());
	}
	
}
