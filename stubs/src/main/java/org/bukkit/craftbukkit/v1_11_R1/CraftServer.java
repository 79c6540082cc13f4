// Stand-in for the CraftBukkit 1.11 server (not the real server): one world "world", players who
// join from the console, a scheduler run by the console's ticks, and one plug-in loaded from its jar
// (or classes folder) as a server loads it, with its data folder under plugins/. The console reads
// one line a command from standard input; README.md lists its verbs.
package org.bukkit.craftbukkit.v1_11_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.server.v1_11_R1.PacketPlayInSteerVehicle;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Minecart;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.scheduler.BukkitRunnable;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketEvent;

public class CraftServer implements Server {
    private final File root;
    private final PrintStream console;
    private final CraftWorld world = new CraftWorld("world");
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final Map<String, CraftPlayer> players = new HashMap<String, CraftPlayer>();
    /** Each task with its next tick and its period. */
    private final Map<BukkitRunnable, long[]> tasks = new LinkedHashMap<BukkitRunnable, long[]>();
    private final CommandSender consoleSender = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            console.println(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };
    private Map<String, Object> description;
    private JavaPlugin plugin;
    private long currentTick;

    public CraftServer(File root, final PrintStream console) {
        this.root = root;
        this.console = console;
        Bukkit.setServer(this);
        ProtocolLibrary.enable();
        // As on a real server, each print of a plug-in shows as a console line of its own.
        System.setOut(new PrintStream(console, true) {
            @Override
            public void print(String s) {
                console.println(s);
            }

            @Override
            public void print(double d) {
                console.println(d);
            }
        });
    }

    /** Starts the server in the current folder with the plug-in jar that the argument names. */
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("."), System.out);
        server.enable(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.handle(line);
        }
        server.disable();
    }

    /** Loads the plug-in from its plugin.yml, registers its commands and enables it. */
    public void enable(File pluginFile) throws Exception {
        PluginClassLoader loader = new PluginClassLoader(pluginFile, this, new File(root, "plugins"));
        description = loader.description;
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            // As on a real server, each command is also known by the plug-in's prefix: teacups:tc.
            PluginCommand command = new PluginCommand(String.valueOf(name));
            commands.put(command.getName(), command);
            commands.put(String.valueOf(description.get("name")).toLowerCase(Locale.ROOT) + ":" + command.getName(), command);
        }
        console.println("[" + description.get("name") + "] Enabling " + description.get("name") + " v" + description.get("version"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        // Only onEnable runs here; a real server calls the plug-in's onLoad first.
        plugin.onEnable();
    }

    public void disable() {
        console.println("[" + description.get("name") + "] Disabling " + description.get("name") + " v" + description.get("version"));
        // Only onDisable runs here; a real server also cancels the plug-in's scheduled tasks and
        // unregisters its listeners when it disables it.
        plugin.onDisable();
    }

    /** Runs one console line; a line that cannot run says why. */
    public void handle(String line) {
        try {
            command(line.trim());
        } catch (RuntimeException e) {
            console.println("Could not run '" + line + "': " + e);
        }
    }

    private void command(String line) {
        String[] words = line.split("\\s+");
        switch (words[0]) {
        case "join":
            Location location = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            CraftPlayer joined = new CraftPlayer(world, words[1], location, new HashSet<String>(Arrays.asList(words).subList(5, words.length)), console);
            players.put(words[1], joined);
            world.entities.add(joined);
            console.println(words[1] + " joined the game");
            break;
        case "as":
            dispatch(player(words[1]), line.split("\\s+", 3)[2]);
            break;
        case "click":
            CraftPlayer clicking = player(words[1]);
            CraftEntity target = entity(words[2]);
            PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(target);
            pluginManager.callEvent(event);
            if (!event.isCancelled() && target instanceof Minecart && target.getPassenger() == null) {
                target.addPassenger(clicking);
            }
            break;
        case "sneak":
            CraftPlayer sneaking = player(words[1]);
            PacketPlayInSteerVehicle packet = new PacketPlayInSteerVehicle(true);
            ProtocolLibrary.getProtocolManager().receive(new PacketEvent(PacketType.Play.Client.STEER_VEHICLE, packet, sneaking));
            if (packet.isUnmount() && sneaking.getVehicle() != null) {
                sneaking.getVehicle().removePassenger(sneaking);
            }
            break;
        case "quit":
            CraftPlayer leaving = player(words[1]);
            pluginManager.callEvent(new PlayerQuitEvent(leaving));
            // As in Minecraft 1.11, a vehicle that the player still rides is saved with the player
            // and leaves the world too.
            if (leaving.getVehicle() != null) {
                leaving.getVehicle().remove();
            }
            leaving.remove();
            players.remove(words[1]);
            console.println(words[1] + " left the game");
            break;
        case "tick":
            for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                tick();
            }
            break;
        case "entities":
            for (CraftEntity entity : world.entities) {
                console.println(entity.toString());
            }
            break;
        default:
            dispatch(consoleSender, line);
        }
    }

    private CraftPlayer player(String name) {
        if (!players.containsKey(name)) {
            throw new IllegalArgumentException("no player " + name + " is online");
        }
        return players.get(name);
    }

    private CraftEntity entity(String name) {
        for (CraftEntity entity : world.entities) {
            if (entity.getName().equals(name)) {
                return entity;
            }
        }
        throw new IllegalArgumentException("no entity is named " + name);
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.replaceFirst("^/", "").split(" ");
        PluginCommand command = getPluginCommand(words[0].toLowerCase(Locale.ROOT));
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void tick() {
        currentTick++;
        for (Map.Entry<BukkitRunnable, long[]> task : new ArrayList<Map.Entry<BukkitRunnable, long[]>>(tasks.entrySet())) {
            if (tasks.containsKey(task.getKey()) && task.getValue()[0] <= currentTick) {
                task.getValue()[0] += task.getValue()[1];
                try {
                    task.getKey().run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void schedule(BukkitRunnable task, long delay, long period) {
        tasks.put(task, new long[] {currentTick + delay, period});
    }

    public void cancel(BukkitRunnable task) {
        tasks.remove(task);
    }

    @Override
    public World getWorld(String name) {
        // Only the exact name "world" matches here, while CraftBukkit looks the name up
        // lower-cased, so "World" would also find it there.
        return world.getName().equals(name) ? world : null;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }
}
