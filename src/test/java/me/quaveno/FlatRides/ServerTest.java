package me.quaveno.FlatRides;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Types console lines at the stand-in server with the plug-in from target/classes, enabled in a
 * fresh data folder and with fresh plug-in classes for each test.
 */
abstract class ServerTest {
	@TempDir
	Path dir;
	CraftServer server;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;

	@AfterEach
	void restoreStandardOutput() {
		System.setOut(stdout);
	}

	/** All that the console printed since the server started. */
	String run(String... lines) throws Exception {
		if (server == null) {
			server = new CraftServer(dir.toFile(), new PrintStream(out, true, "UTF-8"));
			server.enable(new File("target/classes"));
		}
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString("UTF-8");
	}

	/** Creates the ride at block x 64 z and spawns it, then runs the lines. */
	String spawn(String ride, int x, int z, String... lines) throws Exception {
		run("join maker " + x + " 64 " + z + " teacups.create", "as maker tc create " + ride, "quit maker", "tc spawn " + ride);
		return run(lines);
	}

	String stop() throws Exception {
		server.disable();
		return out.toString("UTF-8");
	}

	static int count(String out, String text) {
		return out.split(Pattern.quote(text), -1).length - 1;
	}

	File dataFile(String name) {
		return dir.resolve("plugins/Teacups/" + name).toFile();
	}

	CraftWorld world() {
		return (CraftWorld) server.getWorld("world");
	}

	/** The entity with that name in the world, or null. */
	CraftEntity entity(String name) {
		for (CraftEntity entity : world().entities) {
			if (entity.getName().equals(name)) {
				return entity;
			}
		}
		return null;
	}
}
