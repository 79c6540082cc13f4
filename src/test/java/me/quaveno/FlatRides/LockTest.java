package me.quaveno.FlatRides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.minecraft.server.v1_11_R1.EntityMinecartAbstract;

import org.junit.jupiter.api.Test;

/** Lock and unlock, with riders who board, try to leave and quit. */
class LockTest extends ServerTest {

	/** The display block of every cart of the ride, when all 25 show the same one. */
	String block(String ride) {
		String block = ((EntityMinecartAbstract) entity("Teacups_" + ride + "_11").getHandle()).getDisplayBlock().toString();
		// Cart names end in two digits, each from 1 to 5, so the loops visit all 25 carts, _11 to
		// _55, and fail at the first that differs from _11.
		for (int d = 1; d <= 5; d++) {
			for (int c = 1; c <= 5; c++) {
				assertEquals(block, ((EntityMinecartAbstract) entity("Teacups_" + ride + "_" + d + c).getHandle()).getDisplayBlock().toString());
			}
		}
		return block;
	}

	@Test
	void lockedCartsShowTheBlockAndKeepRidersInAndOthersOut() throws Exception {
		spawn("cup", 0, 0);
		// bob boards before the lock, so his sneak must not free him; ann clicks a locked cart and
		// must stay on foot.
		String out = spawn("mug", 50, 50, "join bob 0 64 0", "join ann 0 64 0", "click bob Teacups_cup_11", "tc lock cup", "sneak bob",
				"click ann Teacups_cup_12");
		assertTrue(out.contains("[Teacups] Ride cup locked!\n"), out);
		assertEquals("101", block("cup"));
		assertSame(entity("Teacups_cup_11"), entity("bob").getVehicle());
		assertNull(entity("ann").getVehicle());
		// The mug ride was never locked, so ann boards it and leaves it freely.
		run("click ann Teacups_mug_12");
		assertSame(entity("Teacups_mug_12"), entity("ann").getVehicle());
		run("sneak ann");
		assertNull(entity("ann").getVehicle());
	}

	@Test
	void unlockedCartsShowNoBlockAndLetRidersInAndOut() throws Exception {
		String out = spawn("cup", 0, 0, "join bob 0 64 0", "join ann 0 64 0", "click bob Teacups_cup_11", "tc lock cup", "tc unlock cup",
				"sneak bob", "click ann Teacups_cup_12");
		assertTrue(out.endsWith("[Teacups] Ride cup unlocked!\n"), out);
		assertEquals("0", block("cup"));
		assertNull(entity("bob").getVehicle());
		assertSame(entity("Teacups_cup_12"), entity("ann").getVehicle());
	}

	@Test
	void riderWhoQuitsIsTakenOffTheCart() throws Exception {
		spawn("cup", 0, 0, "join bob 0 64 0", "click bob Teacups_cup_11", "tc lock cup", "quit bob");
		assertNull(entity("bob"));
		// On quit the server also removes a vehicle that its rider still sits in, so this cart
		// still being there, empty, shows that the plug-in took bob off first.
		assertNull(entity("Teacups_cup_11").getPassenger());
	}

	@Test
	void lockAndUnlockNeedASpawnedRide() throws Exception {
		String out = spawn("cup", 0, 0, "tc despawn cup", "tc lock cup", "tc unlock cup", "tc lock mug", "tc unlock mug");
		// Lock and unlock each fail once for the despawned cup and once for mug, which was never
		// created.
		assertEquals(2, count(out, "[Teacups] Ride cup is not spawned!\n"), out);
		assertEquals(2, count(out, "[Teacups] Ride mug does not exist!\n"), out);
	}

	@Test
	void lockWithAWordForBlockIdLeavesTheCartsAsTheyAre() throws Exception {
		// config.yml is written before spawn starts the server, so the plug-in reads a word where
		// BlockId wants a number.
		dataFile("").mkdirs();
		Files.write(dataFile("config.yml").toPath(), "BlockId: bars\n".getBytes("UTF-8"));
		String out = spawn("cup", 0, 0, "tc lock cup");
		assertTrue(out.contains("[Teacups] Not correct BlockId!\n"), out);
		assertEquals("0", block("cup"));
	}
}
