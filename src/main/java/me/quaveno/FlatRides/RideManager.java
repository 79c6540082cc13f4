package me.quaveno.FlatRides;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Singleton that writes ride entries under "Rides.<name>" in rides.yml. Its copy of the file is
 * loaded when the instance is made, and again after a failed save, and saved whole. The other
 * classes reload the file before reading it.
 */
public class RideManager {

	//instantiate class
	private static RideManager rm;

	private RideManager(){
	}

	public static RideManager getManager(){

		if(rm == null){
			rm = new RideManager();

		}

		return rm;

	}

	static Main plugin;
	public RideManager(Main pl) {
		plugin = pl;
	}

	//set Paths
	//instantiate plugin
	private Main plugin2 = Main.getPlugin(Main.class);
	//instantiate file
	File file = new File(plugin2.getDataFolder(), "rides.yml");
	//instantiate rides config
	FileConfiguration fileconfig = YamlConfiguration.loadConfiguration(file);

	//Create Ride
	public void createRide(Location loc, String name){
		//Set settings in Rides file
		fileconfig.set("Rides." + name,name );
		fileconfig.set("Rides." + name + ".World",loc.getWorld() .getName());
		// Stored as whole block coordinates. getBlockX floors, so x 12.7 becomes 12 and -0.5
		// becomes -1.
		fileconfig.set("Rides." + name + ".x",loc.getBlockX());
		fileconfig.set("Rides." + name + ".y",loc.getBlockY());
		fileconfig.set("Rides." + name + ".z",loc.getBlockZ());
		//save rides file
		try {
			fileconfig.save(file);
		} catch (IOException e) {
			// Back to what the file holds, and the caller learns that the change was not saved.
			fileconfig = YamlConfiguration.loadConfiguration(file);
			throw new UncheckedIOException(e);
		}
	}

	//Remove Ride
	public void removeRide(String name){
		//Remove ride from Rides file
		fileconfig.set("Rides." + name,null);
		//Save Rides file
		try {
			fileconfig.save(file);
		} catch (IOException e) {
			// Back to what the file holds, and the caller learns that the change was not saved.
			fileconfig = YamlConfiguration.loadConfiguration(file);
			throw new UncheckedIOException(e);
		}
	}

	//check ride
	public boolean checkRideList(String name){
		// True means the name is free (not yet in rides.yml). False means it is taken.
		boolean free = false;
		//Check Rides file for ride name
		if (fileconfig.isSet("Rides." + name)){
			//If ride name is already set returns false
			free = false;
		}else{
			//If ride name is not set returns true
			free = true;
		}
		return free;
	}


}
