/*
 * Enables the plugin: publishes itself statically, creates the data folders, then registers the
 * join/quit listener.
 */
package l.CodingGrid.BasicEconomy;

import java.io.File;

import l.CodingGrid.BasicEconomy.data.Saver;
import l.CodingGrid.BasicEconomy.listener.JQListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {
	
	public static Core instance;
	
	public void onEnable() {
		instance = this;
		// Must run before Saver.setupDir, because mkdir creates no missing parent folder.
		setupDir();
		Saver.setupDir();
		Bukkit.getPluginManager().registerEvents(new JQListener(), this);
	}
	
	private void setupDir() {
		File f = this.getDataFolder();
		if (!f.exists()) {
			f.mkdir();
		}
	}
	
}
