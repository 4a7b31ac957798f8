// A session with the stand-in server from stubs/: it enables the plugin jars in plugins/, then
// you play the server (join, quit) and another plugin (the Economy calls) at once.
import static standin.Server.*;
import org.bukkit.entity.Player;
import l.CodingGrid.BasicEconomy.economy.Economy;
load(new File("plugins"));
