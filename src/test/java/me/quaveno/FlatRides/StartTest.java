/*
 * Tests what enabling the plug-in alone does: it writes config.yml and rides.yml and answers tc
 * info on the console. Disabling it with no rides reports an empty rides file.
 */
package me.quaveno.FlatRides;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

	@Test
	void enabledPluginSavesItsFilesAndAnswersInfo() throws Exception {
		String out = run("tc info");
		assertTrue(dataFile("config.yml").isFile());
		assertTrue(dataFile("rides.yml").isFile());
		assertTrue(out.contains("=-=-=-=-=Teacups Info=-=-=-=-=\nName: Teacups\nAuthor: examplemaker\nVersion: 1.1\n"), out);
	}

	@Test
	void stopWithoutRidesSaysRidesFileIsEmpty() throws Exception {
		run();
		assertTrue(stop().endsWith("[Teacups] rides.yml empty!\n"));
	}
}
