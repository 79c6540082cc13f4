// Stand-in for CraftBukkit's player (not the real server): a player who joined from the console,
// with the permissions given there; what is sent to the player prints as "[NAME] text".
package org.bukkit.craftbukkit.v1_11_R1.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.entity.Player;

public class CraftPlayer extends CraftEntity implements Player {
    private final Set<String> permissions;
    private final PrintStream console;

    public CraftPlayer(CraftWorld world, String name, Location location, Set<String> permissions, PrintStream console) {
        super(world, new net.minecraft.server.v1_11_R1.Entity(), name, location);
        this.permissions = permissions;
        this.console = console;
    }

    @Override
    public void sendMessage(String message) {
        console.println("[" + getName() + "] " + message);
    }

    @Override
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }
}
