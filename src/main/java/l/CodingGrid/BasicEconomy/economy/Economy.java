package l.CodingGrid.BasicEconomy.economy;

import java.io.File;
import java.io.IOException;

import l.CodingGrid.BasicEconomy.Core;
import l.CodingGrid.BasicEconomy.data.EconomyData;
import l.CodingGrid.BasicEconomy.data.Saver;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Every method acts on the file when the player is offline and has one, otherwise on the loaded
 * in-memory entry; with neither, nothing changes.
 */
public class Economy {
	
	/**
	 * Adds money to a player.
	 * @param p The player to add to.
	 * @param amount The amount to add.
	 */
	public static void addTo(Player p, double amount) {
		// Negative amounts are ignored rather than reversing the operation.
		if (amount < 0) {
			return;
		}
		if (!p.isOnline() && Saver.exists(p)) {
			File f = new File(Core.instance.getDataFolder(), "users/" + p.getUniqueId()
					+ ".yml");
			YamlConfiguration conf = YamlConfiguration.loadConfiguration(f);
			// Offline only: a total above 10000000 resets the stored balance to 0, e.g. 9999999 +
			// 2 leaves 0. Online balances have no cap.
			if (conf.getDouble("money") + amount > 10000000)  {
				conf.set("money", 0);
				try {
					conf.save(f);
				} catch (IOException e) { }
				return;
			}
			conf.set("money", conf.getDouble("money") + amount);
			try {
				conf.save(f);
			} catch (IOException e) { }
		} else {
			// A player who is online but not loaded is left unchanged.
			if (Saver.datas.containsKey(p)) {
				EconomyData data = Saver.datas.get(p);
				data.money += amount;
			}
		}
	}
	
	/**
	 * Adds money to a player.
	 * @param p The player to add to.
	 * @param amount The amount to add.
	 */
	public static void addTo(Player p, int amount) {
		if (amount < 0) {
			return;
		}
		if (!p.isOnline() && Saver.exists(p)) {
			File f = new File(Core.instance.getDataFolder(), "users/" + p.getUniqueId()
					+ ".yml");
			YamlConfiguration conf = YamlConfiguration.loadConfiguration(f);
			if (conf.getDouble("money") + amount > 10000000)  {
				conf.set("money", 0);
				try {
					conf.save(f);
				} catch (IOException e) { }
				return;
			}
			conf.set("money", conf.getDouble("money") + amount);
			try {
				conf.save(f);
			} catch (IOException e) { }
		} else {
			if (Saver.datas.containsKey(p)) {
				EconomyData data = Saver.datas.get(p);
				data.money += amount;
			}
		}
	}
	
	/**
	 * Substracts money from a player.
	 * @param p The player to substract from.
	 * @param amount The amount to substract.
	 */
	public static void substractFrom(Player p, double amount) {
		if (amount < 0) {
			return;
		}
		if (!p.isOnline() && Saver.exists(p)) {
			File f = new File(Core.instance.getDataFolder(), "users/" + p.getUniqueId()
					+ ".yml");
			YamlConfiguration conf = YamlConfiguration.loadConfiguration(f);
			// Offline only: going below zero stores 0 instead, e.g. 30 - 50 stores 0; online
			// balances may go negative.
			if (conf.getDouble("money") - amount < 0)  {
				conf.set("money", 0);
				try {
					conf.save(f);
				} catch (IOException e) { }
				return;
			}
			conf.set("money", conf.getDouble("money") - amount);
			try {
				conf.save(f);
			} catch (IOException e) { }
		} else {
			if (Saver.datas.containsKey(p)) {
				EconomyData data = Saver.datas.get(p);
				data.money -= amount;
			}
		}
	}
	
	/**
	 * Substracts money from a player.
	 * @param p The player to substract from.
	 * @param amount The amount to substract.
	 */
	public static void substractFrom(Player p, int amount) {
		if (amount < 0) {
			return;
		}
		if (!p.isOnline() && Saver.exists(p)) {
			File f = new File(Core.instance.getDataFolder(), "users/" + p.getUniqueId()
					+ ".yml");
			YamlConfiguration conf = YamlConfiguration.loadConfiguration(f);
			if (conf.getDouble("money") - amount < 0)  {
				conf.set("money", 0);
				try {
					conf.save(f);
				} catch (IOException e) { }
				return;
			}
			conf.set("money", conf.getDouble("money") - amount);
			try {
				conf.save(f);
			} catch (IOException e) { }
		} else {
			if (Saver.datas.containsKey(p)) {
				EconomyData data = Saver.datas.get(p);
				data.money -= amount;
			}
		}
	}
	
	/**
	 * Sets a player's money.
	 * @param p The player to set the money for.
	 * @param amount The amount to set it to.
	 */
	public static void setTo(Player p, double amount) {
		if (amount < 0) {
			return;
		}
		if (!p.isOnline() && Saver.exists(p)) {
			File f = new File(Core.instance.getDataFolder(), "users/" + p.getUniqueId()
					+ ".yml");
			YamlConfiguration conf = YamlConfiguration.loadConfiguration(f);
			
			// No upper cap here, unlike addTo.
			conf.set("money", amount);
			try {
				conf.save(f);
			} catch (IOException e) { }
		} else {
			if (Saver.datas.containsKey(p)) {
				EconomyData data = Saver.datas.get(p);
				data.money = amount;
			}
		}
	}
	
	/**
	 * Sets a player's money.
	 * @param p The player to set the money for.
	 * @param amount The amount to set it to.
	 */
	public static void setTo(Player p, int amount) {
		if (amount < 0) {
			return;
		}
		if (!p.isOnline() && Saver.exists(p)) {
			File f = new File(Core.instance.getDataFolder(), "users/" + p.getUniqueId()
					+ ".yml");
			YamlConfiguration conf = YamlConfiguration.loadConfiguration(f);
			
			conf.set("money", amount);
			try {
				conf.save(f);
			} catch (IOException e) { }
		} else {
			if (Saver.datas.containsKey(p)) {
				EconomyData data = Saver.datas.get(p);
				data.money = amount;
			}
		}
	}
	
}
