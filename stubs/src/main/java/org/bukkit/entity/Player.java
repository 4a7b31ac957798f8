package org.bukkit.entity;

import java.util.UUID;

/**
 * Stand-in for the Bukkit API: a player with a name, a UUID and whether it is online.
 */
public class Player {
	
	private final String name;
	private final UUID uniqueId;
	private boolean online;
	
	public Player(String name, UUID uniqueId) {
		this.name = name;
		this.uniqueId = uniqueId;
	}
	
	public UUID getUniqueId() {
		return uniqueId;
	}
	
	public boolean isOnline() {
		return online;
	}
	
	public void setOnline(boolean online) {
		this.online = online;
	}
	
	@Override
	public String toString() {
		return name + (online ? " (online)" : " (offline)");
	}
	
}
