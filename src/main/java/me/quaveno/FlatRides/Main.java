/*
 * Registers a ProtocolLib listener on incoming steer-vehicle packets: when the sender is riding an
 * entity of a ride whose locked entry is matched against "true", the packet's field "d" is set to
 * false by reflection. onEnable then sets up the config manager, stores the static instance,
 * builds the ride helpers that take the plugin and binds "tc" to Cmds. onDisable rereads rides.yml
 * and removes the entities listed for each ride named there.
 */
package me.quaveno.FlatRides;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import net.minecraft.server.v1_11_R1.PacketPlayInSteerVehicle;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static String prefix = ChatColor.DARK_GRAY+ "["+ChatColor.GOLD+"Teacups"+ChatColor.DARK_GRAY+"]";
	/**
	 * Set in onEnable after the packet listener and config manager exist; getInstance returns null
	 * before that.
	 */
	private static Main instance;
	private ConfigManager cfm;
	
	public static Main getInstance() {
		return instance;
	}
	File file = new File(getDataFolder(), "rides.yml");
	FileConfiguration fileconfig = YamlConfiguration.loadConfiguration(file);
	
	public void onEnable() {
		// Steer vehicle packets: clear field "d" for riders of locked rides
		ProtocolLibrary.getProtocolManager().addPacketListener(
			    new PacketAdapter(this, PacketType.Play.Client.STEER_VEHICLE) {
			        public void onPacketReceiving(PacketEvent e) {
			        	if(e.getPacketType() == PacketType.Play.Client.STEER_VEHICLE) {
			    			if(e.getPacket().getHandle() instanceof PacketPlayInSteerVehicle) {
			    		        // Reread from disk on each steer packet, so rides added to or
			    		        // removed from the file count without a restart.
			    		        fileconfig = YamlConfiguration.loadConfiguration(file);
			    				if (fileconfig.getConfigurationSection("Rides") != null) {
			    					for (String rideName : fileconfig.getConfigurationSection("Rides").getKeys(false)) {
			    						// locked sits on the shared Ride.getRide() object, keyed
			    						// by ride name, and holds strings rather than booleans.
			    						if(Ride.getRide().locked.get(rideName) == "true") {
			    		                	ArrayList<Entity> ents = RideSpawn.getRide().entsmap.get(rideName);
			    		                	if(ents != null) {
			    		                		for (Entity ent : ents) {
			    		                			if(e.getPlayer().getVehicle() == ent) {
			    		                				Field f = null;
		    	                        			  	try {
		    	                        				  // Setting the field on the packet handle changes the
		    	                        				  // packet before the server handles it. Any failure
		    	                        				  // is printed and the packet goes through unchanged.
		    	                        				  f = PacketPlayInSteerVehicle.class.getDeclaredField("d");
		    	                        				  f.setAccessible(true);
		    	                        				  f.set(e.getPacket().getHandle(), false);
		    	                        			  	}catch(Exception e1) {
		    	                        			  		e1.printStackTrace();
		    	                        			  	} 
			    		                			}
			    		                		}
			    		                	}
			    						}
			    					}
			    				}
			    				
			    			}
			        	}
			        }
			    }
			);
		fileconfig.options().copyDefaults();
            LoadConfigManager();
        instance = this;
        new RideListener(this);
        // Sets the static plugin that Ride's timer tasks are scheduled against, so this must run
        // before any ride starts.
        new Ride(this);
        new RideManager(this);
        new RideSpawn(this);
        new RideDespawn(this);
        getCommand("tc").setExecutor(new Cmds());
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
    }
    		 
    public void LoadConfigManager(){
        cfm = new ConfigManager();
        cfm.setup();
    }
    
    /**
     * Only lists for ride names still in rides.yml are cleared; the entities are removed from the
     * world.
     */
    public void onDisable() {
        file = new File(getDataFolder(), "rides.yml");
        fileconfig = YamlConfiguration.loadConfiguration(file);
        if (fileconfig.getConfigurationSection("Rides") != null) {
    for (String rideName : fileconfig.getConfigurationSection("Rides").getKeys(false)) {
    	ArrayList<Entity> ents = RideSpawn.getRide().entsmap.get(rideName);
    	if(ents != null) {
    		for (Entity ent : ents) {
    			ent.remove();
    		}
    	}
    }}
        else {
        	System.out.print("[Teacups] rides.yml empty!");
        }
    }

}
