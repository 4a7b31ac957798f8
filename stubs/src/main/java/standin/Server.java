package standin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the server's part of Bukkit: enables plugins by their plugin.yml, and lets players
 * join and quit.
 */
public class Server {
	
	/**
	 * Every player that has joined, by name, kept for the server's life.
	 */
	private static final Map<String, Player> players = new HashMap<>();
	
	/**
	 * Enables each plugin given, a jar or a classes folder, or else each jar in plugins: loads the
	 * main class named in its plugin.yml and gives it the data folder plugins/<name>.
	 * @param plugins The server's plugins folder.
	 * @param sources The plugins to enable instead of the jars in the folder.
	 */
	public static void load(File plugins, File... sources) throws Exception {
		if (sources.length == 0) {
			sources = plugins.listFiles((dir, name) -> name.endsWith(".jar"));
		}
		for (File source : sources) {
			URLClassLoader loader = new URLClassLoader(new URL[] { source.toURI().toURL() },
					Server.class.getClassLoader());
			Map<String, Object> description;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				description = new Yaml().load(in);
			}
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
					.getDeclaredConstructor().newInstance();
			plugin.init(new File(plugins, (String) description.get("name")));
			plugin.onEnable();
		}
	}
	
	/**
	 * Brings a player online, the first time with the UUID an offline-mode server gives the name.
	 * @param name The player's name.
	 * @return The player.
	 */
	public static Player join(String name) {
		Player p = players.computeIfAbsent(name, n -> new Player(n,
				UUID.nameUUIDFromBytes(("OfflinePlayer:" + n).getBytes(StandardCharsets.UTF_8))));
		p.setOnline(true);
		Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(p));
		return p;
	}
	
	/**
	 * Fires the quit, then marks the player offline; the player stays.
	 * @param name The player's name.
	 * @return The player.
	 */
	public static Player quit(String name) {
		Player p = players.get(name);
		Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(p));
		p.setOnline(false);
		return p;
	}
	
}
