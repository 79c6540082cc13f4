/*
 * Tests the tc subcommands that keep the list of rides, and the help and info screens, sent from
 * the console and from players who join with chosen permissions. A player's messages reach the
 * console behind "[name] " and keep their § colour codes, while console replies have no colours
 * and begin with "[Teacups] ". Created rides are checked by loading rides.yml from the data
 * folder.
 */
package me.quaveno.FlatRides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** Help, info, create and remove, from a player and from the console. */
class RideListTest extends ServerTest {
	/**
	 * The refusal as a player sees it, colour codes included.
	 */
	static final String NO_PERMISSION = "§8[§6Teacups§8]§f §4You do not have permission to do this!";

	@Test
	void helpShowsForNoOrUnknownSubcommand() throws Exception {
		// tc and tc foo each run from the console and from bob, who holds teacups.helpmenu; ann
		// lacks it, so her plain tc gets the refusal.
		String out = run("tc", "tc foo", "join bob 0 64 0 teacups.helpmenu", "join ann 0 64 0", "as bob tc", "as bob tc foo", "as ann tc");
		// Help shows twice on the console and twice for bob, once for no subcommand and once for
		// the unknown foo.
		assertEquals(2, count(out, "=-=-=-=-=Teacups Help=-=-=-=-=\n/tc spawn <name>\n"), out);
		assertEquals(2, count(out, "[bob] §8=-=-=-=-=§6Teacups Help§8=-=-=-=-=\n[bob] §a/tc create <name>\n"), out);
		assertTrue(out.contains("[ann] " + NO_PERMISSION + "\n"), out);
		assertFalse(out.contains("[ann] §8=-=-=-=-=§6Teacups Help"), out);
	}

	@Test
	void infoNeedsItsPermission() throws Exception {
		String out = run("join bob 0 64 0 teacups.info", "join ann 0 64 0", "as bob tc info", "as ann tc info");
		assertTrue(out.contains("[bob] §8=-=-=-=-=§6Teacups Info§8=-=-=-=-=\n[bob] §aName:§f Teacups\n"), out);
		assertTrue(out.contains("[ann] " + NO_PERMISSION + "\n"), out);
	}

	@Test
	void createStoresBlockCoordinatesAndRefusesTakenNames() throws Exception {
		// bob quits and rejoins at a new spot to create mug, then tries to create cup a second
		// time.
		String out = run("join bob 12.7 64 3.2 teacups.create", "as bob tc create cup", "quit bob",
				"join bob -0.5 70.9 -10.25 teacups.create", "as bob tc create mug", "as bob tc create cup");
		assertTrue(out.contains("[bob] §8[§6Teacups§8]§f §aRide cup created!\n"), out);
		assertTrue(out.contains("[bob] §8[§6Teacups§8]§f §4Ride cup already exists!\n"), out);
		YamlConfiguration rides = YamlConfiguration.loadConfiguration(dataFile("rides.yml"));
		// The stored coordinates are the block bob stands in, so 12.7 64 3.2 is kept as 12 64 3.
		assertEquals("world 12 64 3", rides.getString("Rides.cup.World") + " " + rides.get("Rides.cup.x") + " " + rides.get("Rides.cup.y") + " " + rides.get("Rides.cup.z"));
		// Negative coordinates round down, not toward zero: -0.5 70.9 -10.25 becomes -1 70 -11.
		assertEquals("world -1 70 -11", rides.getString("Rides.mug.World") + " " + rides.get("Rides.mug.x") + " " + rides.get("Rides.mug.y") + " " + rides.get("Rides.mug.z"));
	}

	@Test
	void createNeedsAPlayerAndOneName() throws Exception {
		// The console is refused because create needs a player; bob's create with no name and with
		// two names each get the usage line, hence the count of 2.
		String out = run("tc create x", "join bob 0 64 0 teacups.create", "as bob tc create", "as bob tc create a b");
		assertTrue(out.contains("[Teacups] This command can ony be executed as a player!\n"), out);
		assertEquals(2, count(out, "[bob] §8[§6Teacups§8]§f§4 Usage: /tc create <name>\n"), out);
		// A rides.yml of length 0 shows that none of the refused creates wrote anything.
		assertFalse(dataFile("rides.yml").length() > 0);
	}

	@Test
	void removeDropsTheRideUnlessUnknownOrNotPermitted() throws Exception {
		// bob may create but his remove is refused; the console's first remove drops cup and its
		// second finds nothing, then bob creates cup again.
		String out = run("join bob 0 64 0 teacups.create", "as bob tc create cup", "as bob tc create mug", "as bob tc remove cup",
				"tc remove cup", "tc remove cup", "as bob tc create cup");
		assertTrue(out.contains("[bob] " + NO_PERMISSION + "\n"), out);
		assertTrue(out.contains("[Teacups] Ride cup removed!\n[Teacups] Ride cup does not exist!\n"), out);
		YamlConfiguration rides = YamlConfiguration.loadConfiguration(dataFile("rides.yml"));
		// The keys keep the file's order, so the recreated cup follows mug.
		assertEquals("[mug, cup]", rides.getConfigurationSection("Rides").getKeys(false).toString());
	}
}
