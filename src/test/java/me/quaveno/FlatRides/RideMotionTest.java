package me.quaveno.FlatRides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.v1_11_R1.Entity;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** Spawn, rotation, speeds, despawn, remove of a spawned ride and disable. */
class RideMotionTest extends ServerTest {
	static final String CONSOLE = "[Teacups] ";

	/** Every cart of the ride sits where the disk angle and the cup angle put it. */
	void assertCarts(String ride, double x, double z, double disk, double cup) {
		for (int d = 1; d <= 5; d++) {
			for (int c = 1; c <= 5; c++) {
				Entity cart = entity("Teacups_" + ride + "_" + d + c).getHandle();
				// Arm d lies at 72·d plus the disk angle and seat c at 72·c plus the cup angle;
				// for cart _11 at rest that is x = 9·cos 72° ≈ 2.78 and z = 9·sin 72° ≈ 8.56.
				assertEquals(x + 7 * Math.cos(Math.toRadians(72 * d + disk)) + 2 * Math.cos(Math.toRadians(72 * c + cup)), cart.locX, 1e-9);
				// Every cart stays at height 64, the height of the ride's block.
				assertEquals(64, cart.locY, 1e-9);
				assertEquals(z + 7 * Math.sin(Math.toRadians(72 * d + disk)) + 2 * Math.sin(Math.toRadians(72 * c + cup)), cart.locZ, 1e-9);
			}
		}
	}

	@Test
	void spawnPlacesTwentyFiveCartsThatStayStillWithoutSpeed() throws Exception {
		// Twenty ticks with no speed set must leave both angles at 0.
		String out = spawn("cup", 0, 0, "tc spawn cup", "tc spawn mug", "tick 20");
		assertTrue(out.contains("[Teacups] Ride cup spawned!\n[Teacups] Ride cup is already spawned!\n[Teacups] Ride mug does not exist!\n"), out);
		// Only the carts remain in the world, since maker left after creating the ride.
		assertEquals(25, world().entities.size());
		assertEquals(2.78, entity("Teacups_cup_11").getHandle().locX, 0.005);
		assertEquals(8.56, entity("Teacups_cup_11").getHandle().locZ, 0.005);
		assertCarts("cup", 0, 0, 0, 0);
	}

	@Test
	void twoRidesTurnOnBothCirclesAboutTheirOwnCentres() throws Exception {
		spawn("cup", 0, 0);
		// Each tick the disk angle grows by the type 1 speed and the cup angle falls by the type 2
		// speed, so after 10 ticks cup is at 30 and -20, and mug, with only a cup speed of 5, is
		// at 0 and -50.
		spawn("mug", 100, -50, "tc setspeed cup 1 3", "tc setspeed cup 2 2", "tc setspeed mug 2 5", "tick 10");
		assertCarts("cup", 0, 0, 30, -20);
		assertCarts("mug", 100, -50, 0, -50);
	}

	@Test
	void setspeedTakesTypeOneOrTwoAndZeroToFive() throws Exception {
		// 6, -1 and abc give the range message three times; type 3 and a missing speed give the
		// usage line twice; 0.5 is accepted, so 4 ticks turn the cup to -2.
		String out = spawn("cup", 0, 0, "tc setspeed cup 1 6", "tc setspeed cup 2 -1", "tc setspeed cup 1 abc", "tc setspeed cup 3 1",
				"tc setspeed cup 1", "tc setspeed cup 2 0.5", "tick 4");
		assertEquals(3, count(out, CONSOLE + "The speed must be a number from 0 to 5!\n"), out);
		assertEquals(2, count(out, CONSOLE + "Usage: /tc setspeed <name> <speedtype(1/2)> <speed(0-5)>\n"), out);
		assertTrue(out.endsWith(CONSOLE + "Speed of ride cup changed!\n"), out);
		assertCarts("cup", 0, 0, 0, -2);
	}

	@Test
	void togglespeedAddsToTheSpeedWithinZeroToFive() throws Exception {
		// Disk speed 3 goes to 4, then +2 and -5 are refused; cup speed goes to 1, then -2 is
		// refused, and x gets the same refusal, 4 in all. Five ticks give 20 and -5.
		String out = spawn("cup", 0, 0, "tc setspeed cup 1 3", "tc togglespeed cup 1 1", "tc togglespeed cup 1 2", "tc togglespeed cup 1 -5",
				"tc togglespeed cup 2 1", "tc togglespeed cup 2 -2", "tc togglespeed cup 1 x", "tick 5");
		assertEquals(4, count(out, CONSOLE + "The speed of ride cup cannot go below 0 or above 5!\n"), out);
		assertCarts("cup", 0, 0, 20, -5);
	}

	@Test
	void despawnRemovesCartsStopsTheTaskAndResetsTheRide() throws Exception {
		// After despawn, the 3 ticks must not move anything, and both setspeed and a second
		// despawn are refused because the ride is not spawned.
		String out = spawn("cup", 0, 0, "join bob 0 64 0", "click bob Teacups_cup_11", "tc setspeed cup 1 3", "tick 5", "tc despawn cup", "tick 3",
				"tc setspeed cup 1 3", "tc despawn cup");
		assertTrue(out.contains(CONSOLE + "Ride cup despawned!\n"), out);
		assertTrue(out.endsWith(CONSOLE + "Ride cup is not spawned!\n" + CONSOLE + "Ride cup is not spawned!\n"), out);
		// Only bob is left in the world, and he has been taken off his cart.
		assertEquals(1, world().entities.size());
		assertNull(entity("bob").getVehicle());
		run("tc spawn cup", "tc setspeed cup 1 1", "tick 5");
		// After respawning, the angle starts again from 0 rather than from the 15 degrees reached
		// earlier, so speed 1 for 5 ticks gives 5.
		assertCarts("cup", 0, 0, 5, 0);
	}

	@Test
	void removeOfASpawnedRideRemovesItsCartsAndItsEntry() throws Exception {
		String out = spawn("cup", 0, 0, "tc remove cup", "tick 2");
		assertTrue(out.endsWith(CONSOLE + "Ride cup removed!\n"), out);
		// Removing a spawned ride takes its carts out of the world and its entry out of rides.yml.
		assertEquals(0, world().entities.size());
		assertNull(YamlConfiguration.loadConfiguration(dataFile("rides.yml")).get("Rides.cup"));
	}

	@Test
	void stopRemovesTheCartsOfEveryRide() throws Exception {
		spawn("cup", 0, 0, "tick 1");
		// stop disables the plug-in; with a ride in rides.yml it must not report an empty file,
		// and its carts must leave the world.
		assertFalse(stop().contains("rides.yml empty!"));
		assertEquals(0, world().entities.size());
	}
}
