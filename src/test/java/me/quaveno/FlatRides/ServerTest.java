package me.quaveno.FlatRides;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Path;

import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs console lines on the stand-in server with the plug-in from target/classes, in a fresh data
 * folder and with fresh plug-in classes each time.
 */
abstract class ServerTest {
	@TempDir
	Path dir;
	CraftServer server;

	/** What the console printed while the lines ran; the end of input disables the plug-in. */
	String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		try {
			server = new CraftServer(dir.toFile(), new PrintStream(out, true, "UTF-8"));
			server.enable(new File("target/classes"));
			server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			System.setOut(stdout);
		}
		return out.toString("UTF-8");
	}

	File dataFile(String name) {
		return dir.resolve("plugins/Teacups/" + name).toFile();
	}

	/** The entity with that name left in the world, or null. */
	CraftEntity entity(String name) {
		for (CraftEntity entity : ((CraftWorld) server.getWorld("world")).entities) {
			if (entity.getName().equals(name)) {
				return entity;
			}
		}
		return null;
	}
}
