/*
 * Holds one player's in-memory balance, starting at zero until loaded from file.
 */
package l.CodingGrid.BasicEconomy.data;

public class EconomyData {
	
	public double money = 0.0;
	
}
