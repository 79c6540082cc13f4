/*
 * Handles two player events: on quit the player is taken off any vehicle, and a right-click on an
 * entity is cancelled when that entity is one of the carts of a ride whose locked flag is "true".
 */
package me.quaveno.FlatRides;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class RideListener implements Listener{
	
	//instantiate plugin
	public static Main plugin;
	public RideListener(Main main){
		main.getServer().getPluginManager().registerEvents(this, main);
		plugin = main;
	}

	

	//Dismount player on quit
	@EventHandler
	public void onPlayerQuitEvent(PlayerQuitEvent e){
		if(e.getPlayer().getVehicle()!=null)
			e.getPlayer().getVehicle().removePassenger(e.getPlayer());
	}
	
	//instantiate plugin
			private Main plugin2 = Main.getPlugin(Main.class);
			//instantiate file
			File file = new File(plugin2.getDataFolder(), "rides.yml");
			//instantiate rides config
			FileConfiguration fileconfig = YamlConfiguration.loadConfiguration(file);
			
	//Cancel minecart modifyer
	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEntityEvent e){
		
		//reload file
		fileconfig = YamlConfiguration.loadConfiguration(file);
		
		// rides.yml is reread on every interaction, so rides added or removed through RideManager
		// are seen at once; with no Rides section nothing is cancelled.
		if(fileconfig.getConfigurationSection("Rides")!=null)
		for(String str : fileconfig.getConfigurationSection("Rides").getKeys(false)) {
		// A ride with no entry in Ride's locked map is skipped and its carts stay clickable.
		if(Ride.getRide().locked.get(str)=="true"){
		ArrayList<Entity> ents = RideSpawn.getRide().entsmap.get(str);
		if(ents!=null)
		for(Entity ent : ents){
			// Matching is by object identity against the carts RideSpawn stored, so only carts of
			// a spawned ride can match.
			if(e.getRightClicked()==ent){
				e.setCancelled(true);
			}
		}
		}
	}
	}

}
