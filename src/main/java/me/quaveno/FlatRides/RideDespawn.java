/*
 * Removes the minecarts stored for a ride name in RideSpawn's entsmap, ejecting riders first, then
 * marks that ride as no longer spawned.
 */
package me.quaveno.FlatRides;

import java.util.ArrayList;

import org.bukkit.entity.Entity;

public class RideDespawn{

	//instantiate class
	private static RideDespawn r;

	private RideDespawn(){
	}

	public static RideDespawn getRide(){

		if(r == null){
			r = new RideDespawn();

		}

		return r;

	}

	static Main plugin;
	public RideDespawn(Main pl) {
		plugin = pl;
	}

	@SuppressWarnings("deprecation")
	public void Despawn(String name) {

		//Despawn all registered entities
		ArrayList<Entity> ents = RideSpawn.getRide().entsmap.get(name);
		// Every rider is ejected in a first pass before any cart is removed.
		for(Entity ent : ents){
			ent.eject();
		}
		for(Entity ent : ents){
			ent.remove();
		}
		
		//Set spawn true to false
		RideSpawn.getRide().spawned.put(name, "false");

	}

}
