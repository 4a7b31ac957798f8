package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for the Bukkit API: fired when a player quits.
 */
public class PlayerQuitEvent extends PlayerEvent {
	
	public PlayerQuitEvent(Player player) {
		super(player);
	}
	
}
