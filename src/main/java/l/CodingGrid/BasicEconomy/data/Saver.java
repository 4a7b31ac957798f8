package l.CodingGrid.BasicEconomy.data;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

import l.CodingGrid.BasicEconomy.Core;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Saver {
	
	/**
	 * Keyed by Player; an entry exists only between load on join and unload on quit.
	 */
	public static HashMap<Player, EconomyData> datas = new HashMap<>();
	
	/**
	 * Sets the folder up.
	 */
	public static void setupDir() {
		File f = new File(Core.instance.getDataFolder(), "users");
		if (!f.exists()) {
			f.mkdir();
		}
	}
	
	/**
	 * Returns true if the player data exists.
	 * @param p The player to check.
	 * @return Returns true if the data exists.
	 */
	public static boolean exists(Player p) {
		File f = new File(Core.instance.getDataFolder(), "users/" + p.getUniqueId()
				+ ".yml");
		return f.exists();
	}
	
	/**
	 * Creates a new file from the player.
	 * @param p The player to create the file for.
	 */
	public static void setup(Player p) {
		if (!exists(p)) {
			File f = new File(Core.instance.getDataFolder(), "users/" + p.getUniqueId()
					+ ".yml");
			try {
				PrintWriter save = new PrintWriter(new FileWriter(f));
				// A new file starts at zero, so load reads 0 for first-time players.
				save.println("money: 0");
				save.close();
			} catch (IOException e) { }
		}
	}
	
	/**
	 * Loads a new player data instance into the global hashmap.
	 * @param p The player to load.
	 */
	public static void load(Player p) {
		// Ensures a file exists so the read below finds a money key.
		setup(p);
		EconomyData data = new EconomyData();
		data.money = YamlConfiguration.loadConfiguration(new File(Core.instance.getDataFolder(), "users/" + p.getUniqueId() + ".yml")).getDouble("money");
		datas.put(p, data);
	}
	
	/**
	 * Unloads the player data and saves it to the player file.
	 * @param p The player to unload.
	 */
	public static void unload(Player p) {
		// A player online since before the plugin was enabled was never loaded: nothing to save.
		if (!datas.containsKey(p)) {
			return;
		}
		File f = new File(Core.instance.getDataFolder(), "users/" + p.getUniqueId() + ".yml");
		YamlConfiguration conf = YamlConfiguration.loadConfiguration(f);
		conf.set("money", datas.get(p).money);
		try {
			conf.save(f);
		} catch (IOException e) { }
		datas.remove(p);
	}
	
}
