package org.bukkit.plugin.java;

import java.io.File;

/**
 * Stand-in for the Bukkit API: the base of a plugin's main class.
 */
public abstract class JavaPlugin {
	
	private File dataFolder;
	
	/**
	 * Called by the stand-in server before onEnable, with plugins/<name>.
	 */
	public final void init(File dataFolder) {
		this.dataFolder = dataFolder;
	}
	
	public void onEnable() {
	}
	
	public File getDataFolder() {
		return dataFolder;
	}
	
}
