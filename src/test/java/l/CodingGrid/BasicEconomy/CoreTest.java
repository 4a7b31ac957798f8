/*
 * Tests the BasicEconomy plugin's money handling by enabling it once into a temporary plugins
 * folder and then driving players through join and quit. Online balances are read from
 * Saver.datas, and offline balances are read from each player's YAML file under users. The players
 * and the plugin's state carry over between tests, so each test uses its own player names. The
 * offline helper joins, sets the amount and quits, in that order, so that the amount gets saved to
 * the file.
 */
package l.CodingGrid.BasicEconomy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.Server.join;
import static standin.Server.quit;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import l.CodingGrid.BasicEconomy.data.Saver;
import l.CodingGrid.BasicEconomy.economy.Economy;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Server;

/**
 * Enables the plugin on the stand-in server once; each test plays its own players.
 */
public class CoreTest {
	
	/**
	 * The plugins folder for the whole class, so the plugin's data folder is BasicEconomy inside
	 * it.
	 */
	@ClassRule
	public static TemporaryFolder plugins = new TemporaryFolder();
	
	@BeforeClass
	public static void enable() throws Exception {
		// target/classes must hold the compiled plugin and its plugin.yml, whose name gives the
		// folder that file() expects.
		Server.load(plugins.getRoot(), new File("target/classes"));
	}
	
	private static File file(Player p) {
		// The UUID comes from the name, so the same name finds the same file on every join.
		return new File(plugins.getRoot(), "BasicEconomy/users/" + p.getUniqueId() + ".yml");
	}
	
	private static double stored(Player p) {
		// A missing file would load as empty and read as 0, which would hide the missing file in
		// tests that expect 0.
		assertTrue(file(p).exists());
		return YamlConfiguration.loadConfiguration(file(p)).getDouble("money");
	}
	
	private static double loaded(Player p) {
		// Keyed by the Player object, which Server reuses for a name, so a lookup after a rejoin
		// still matches.
		return Saver.datas.get(p).money;
	}
	
	/**
	 * A player who joined, was given the amount online, and quit.
	 */
	private static Player offline(String name, double amount) {
		Economy.setTo(join(name), amount);
		return quit(name);
	}
	
	@Test
	public void enableMakesUsersAndRegistersListener() {
		assertTrue(new File(plugins.getRoot(), "BasicEconomy/users").isDirectory());
		assertTrue(Saver.datas.containsKey(join("Enable")));
	}
	
	@Test
	public void joinCreatesFileThenLoadsIt() throws IOException {
		Player p = join("Join");
		assertEquals("money: 0", new String(Files.readAllBytes(file(p).toPath())).trim());
		assertEquals(0, loaded(p), 0);
		Economy.setTo(p, 12.5);
		quit("Join");
		// The rejoin reads back the 12.5 that the quit saved.
		assertEquals(12.5, loaded(join("Join")), 0);
	}
	
	@Test
	public void quitSavesAndDrops() {
		Player p = offline("Quit", 7);
		assertEquals(7, stored(p), 0);
		assertFalse(Saver.datas.containsKey(p));
	}
	
	@Test
	public void addTo() {
		Player p = join("Add");
		Economy.addTo(p, 10.5);
		Economy.addTo(p, 20000000);
		// 10.5 + 20000000 = 20000010.5 is kept online, so the cap tested below applies only
		// offline.
		assertEquals(20000010.5, loaded(p), 0);
		p = offline("Add", 1);
		Economy.addTo(p, 2.5);
		Economy.addTo(p, 3);
		assertEquals(6.5, stored(p), 0);
	}
	
	@Test
	public void substractFrom() {
		Player p = join("Sub");
		Economy.substractFrom(p, 2.5);
		Economy.substractFrom(p, 3);
		// Online balances have no floor: 0 − 2.5 − 3 = −5.5.
		assertEquals(-5.5, loaded(p), 0);
		p = offline("Sub", 10);
		Economy.substractFrom(p, 2.5);
		Economy.substractFrom(p, 3);
		assertEquals(4.5, stored(p), 0);
	}
	
	@Test
	public void setTo() {
		Player p = join("Set");
		Economy.setTo(p, 4.5);
		assertEquals(4.5, loaded(p), 0);
		Economy.setTo(p, 4);
		assertEquals(4, loaded(p), 0);
		p = offline("Set", 1);
		Economy.setTo(p, 20000000.5);
		assertEquals(20000000.5, stored(p), 0);
		Economy.setTo(p, 3);
		assertEquals(3, stored(p), 0);
	}
	
	@Test
	public void negativeAmountsAreIgnored() {
		Player on = join("NegativeOn");
		Player off = offline("NegativeOff", 5);
		for (Player p : new Player[] { on, off }) {
			Economy.addTo(p, -1);
			Economy.addTo(p, -1.0);
			Economy.substractFrom(p, -1);
			Economy.substractFrom(p, -1.0);
			Economy.setTo(p, -1);
			Economy.setTo(p, -1.0);
		}
		assertEquals(0, loaded(on), 0);
		assertEquals(5, stored(off), 0);
	}
	
	@Test
	public void offlineTotalAboveCapStoresZero() {
		Player p = offline("Cap", 9999999);
		Economy.addTo(p, 1.0);
		Economy.addTo(p, 0);
		// 9999999 + 1.0 + 0 = 10000000 is kept, but one more gives 10000001, which is stored as 0.
		assertEquals(10000000, stored(p), 0);
		Economy.addTo(p, 1);
		assertEquals(0, stored(p), 0);
		Economy.setTo(p, 9999999);
		Economy.addTo(p, 1.5);
		assertEquals(0, stored(p), 0);
	}
	
	@Test
	public void offlineSubtractionBelowZeroStoresZero() {
		Player p = offline("Floor", 30);
		// 30 − 50.5 = −20.5, which is stored as 0.
		Economy.substractFrom(p, 50.5);
		assertEquals(0, stored(p), 0);
		Economy.setTo(p, 30);
		Economy.substractFrom(p, 50);
		assertEquals(0, stored(p), 0);
	}
	
}
