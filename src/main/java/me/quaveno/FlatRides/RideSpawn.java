/*
 * Builds a teacup ride out of minecarts: Spawn reads the ride's world and block position from
 * rides.yml, places 25 carts in five groups around it, and records them under the ride name. The
 * singleton's two maps, spawned and entsmap, are the state that RideDespawn, RideBeugels and
 * RideListener reach through getRide(). degrees does all the placement arithmetic, offsetting a
 * point along a horizontal circle.
 */
package me.quaveno.FlatRides;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Minecart;

public class RideSpawn {

	//instantiate class
	private static RideSpawn r;

	private RideSpawn(){
	}

	public static RideSpawn getRide(){

		if(r == null){
			r = new RideSpawn();

		}

		return r;

	}

	static Main plugin;
	public RideSpawn(Main pl) {
		plugin = pl;
	}

	/**
	 * Per-ride flag held as the strings "true" or "false", not booleans; Spawn writes "true" and
	 * RideDespawn writes "false".
	 */
	HashMap<String,String> spawned = new HashMap<String,String>();

	/**
	 * Ride name to the 25 carts of its last Spawn, in the order 11 to 15, 21 to 25, up to 55; the
	 * other classes walk this list to close, open, despawn or guard the cups.
	 */
	HashMap<String,ArrayList<Entity>> entsmap = new HashMap<String,ArrayList<Entity>>();

	//instantiate plugin
	private Main plugin2 = Main.getPlugin(Main.class);
	//instantiate rides file
	File file = new File(plugin2.getDataFolder(), "rides.yml");
	//instantiate rides config
	FileConfiguration fileconfig = YamlConfiguration.loadConfiguration(file);

	/**
	 * Rereads rides.yml on each call, so a ride created through RideManager after this object was
	 * built is found. The stored x, y and z are whole block coordinates, so the centre sits on a
	 * block corner. Each cart takes two steps: a group centre 7 blocks out at 72° times the group
	 * digit, then the cart 2 blocks from that centre at 72° times the cart digit.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void Spawn(String name){

		//Reload rides file
		file = new File(plugin2.getDataFolder(), "rides.yml");
		//Reconfig rides file
		fileconfig = YamlConfiguration.loadConfiguration(file);

		//Spawn ride
		ArrayList<Entity> ents = new ArrayList();
		spawned.put(name, "true");


		//Get ride location from ride file
		Location loc = new Location(Bukkit.getServer().getWorld(fileconfig.getString("Rides." + name + ".World") ), fileconfig.getDouble("Rides." + name + ".x"),fileconfig.getDouble("Rides." + name + ".y"),fileconfig.getDouble("Rides." + name + ".z") );
		//Set Min-card 11~
		Location schijf11 = degrees(loc, 7, 72);
		// Example: the group centre is offset by 7·cos72° ≈ 2.16 in x and 7·sin72° ≈ 6.66 in z;
		// this cart adds 2·cos72° ≈ 0.62 and 2·sin72° ≈ 1.90, ending about 2.78, 8.56 from the
		// ride centre.
		Location finalloc11 = degrees(schijf11, 2, 72);
		Minecart s1k1 = loc.getWorld().spawn(finalloc11, Minecart.class);
		// The name holds ride name, group digit and cart digit, so ride "cups" gives
		// "Teacups_cups_12" for group 1, cart 2.
		s1k1.setCustomName("Teacups_" + name + "_11");
		// Max speed 0 and no gravity keep the cart at its computed spot instead of rolling or
		// dropping.
		s1k1.setMaxSpeed(0);
		s1k1.setGravity(false);
		ents.add(s1k1);
		//Set Min-card 12~
		Location schijf12 = degrees(loc, 7, 72);
		// Same group centre as cart 11; only the inner angle changes to 144°, adding 2·cos144° ≈
		// -1.62 in x and 2·sin144° ≈ 1.18 in z.
		Location finalloc12 = degrees(schijf12, 2, 144);
		Minecart s1k2 = loc.getWorld().spawn(finalloc12, Minecart.class);
		s1k2.setCustomName("Teacups_" + name + "_12");
		s1k2.setMaxSpeed(0);
		s1k2.setGravity(false);
		ents.add(s1k2);
		//Set Min-card 13~
		Location schijf13 = degrees(loc, 7, 72);
		Location finalloc13 = degrees(schijf13, 2, 216);
		Minecart s1k3 = loc.getWorld().spawn(finalloc13, Minecart.class);
		s1k3.setCustomName("Teacups_" + name + "_13");
		s1k3.setMaxSpeed(0);
		s1k3.setGravity(false);
		ents.add(s1k3);
		//Set Min-card 14~
		Location schijf14 = degrees(loc, 7, 72);
		Location finalloc14 = degrees(schijf14, 2, 288);
		Minecart s1k4 = loc.getWorld().spawn(finalloc14, Minecart.class);
		s1k4.setCustomName("Teacups_" + name + "_14");
		s1k4.setMaxSpeed(0);
		s1k4.setGravity(false);
		ents.add(s1k4);
		//Set Min-card 15~
		Location schijf15 = degrees(loc, 7, 72);
		// 360° points the same way as 0°: cos gives 1 and sin is within rounding of 0, so this
		// cart sits 2 blocks along +x from its group centre.
		Location finalloc15 = degrees(schijf15, 2, 360);
		Minecart s1k5 = loc.getWorld().spawn(finalloc15, Minecart.class);
		s1k5.setCustomName("Teacups_" + name + "_15");
		s1k5.setMaxSpeed(0);
		s1k5.setGravity(false);
		ents.add(s1k5);
		//Set Min-card 21~
		Location schijf21 = degrees(loc, 7, 144);
		Location finalloc21 = degrees(schijf21, 2, 72);
		Minecart s2k1 = loc.getWorld().spawn(finalloc21, Minecart.class);
		s2k1.setCustomName("Teacups_" + name + "_21");
		s2k1.setMaxSpeed(0);
		s2k1.setGravity(false);
		ents.add(s2k1);
		//Set Min-card 22~
		Location schijf22 = degrees(loc, 7, 144);
		Location finalloc22 = degrees(schijf22, 2, 144);
		Minecart s2k2 = loc.getWorld().spawn(finalloc22, Minecart.class);
		s2k2.setCustomName("Teacups_" + name + "_22");
		s2k2.setMaxSpeed(0);
		s2k2.setGravity(false);
		ents.add(s2k2);
		//Set Min-card 23~
		Location schijf23 = degrees(loc, 7, 144);
		Location finalloc23 = degrees(schijf23, 2, 216);
		Minecart s2k3 = loc.getWorld().spawn(finalloc23, Minecart.class);
		s2k3.setCustomName("Teacups_" + name + "_23");
		s2k3.setMaxSpeed(0);
		s2k3.setGravity(false);
		ents.add(s2k3);
		//Set Min-card 24~
		Location schijf24 = degrees(loc, 7, 144);
		Location finalloc24 = degrees(schijf24, 2, 288);
		Minecart s2k4 = loc.getWorld().spawn(finalloc24, Minecart.class);
		s2k4.setCustomName("Teacups_" + name + "_24");
		s2k4.setMaxSpeed(0);
		s2k4.setGravity(false);
		ents.add(s2k4);
		//Set Min-card 25~
		Location schijf25 = degrees(loc, 7, 144);
		Location finalloc25 = degrees(schijf25, 2, 360);
		Minecart s2k5 = loc.getWorld().spawn(finalloc25, Minecart.class);
		s2k5.setCustomName("Teacups_" + name + "_25");
		s2k5.setMaxSpeed(0);
		s2k5.setGravity(false);
		ents.add(s2k5);
		//Set Min-card 31~
		Location schijf31 = degrees(loc, 7, 216);
		Location finalloc31 = degrees(schijf31, 2, 72);
		Minecart s3k1 = loc.getWorld().spawn(finalloc31, Minecart.class);
		s3k1.setCustomName("Teacups_" + name + "_31");
		s3k1.setMaxSpeed(0);
		s3k1.setGravity(false);
		ents.add(s3k1);
		//Set Min-card 32~
		Location schijf32 = degrees(loc, 7, 216);
		Location finalloc32 = degrees(schijf32, 2, 144);
		Minecart s3k2 = loc.getWorld().spawn(finalloc32, Minecart.class);
		s3k2.setCustomName("Teacups_" + name + "_32");
		s3k2.setMaxSpeed(0);
		s3k2.setGravity(false);
		ents.add(s3k2);
		//Set Min-card 33~
		Location schijf33 = degrees(loc, 7, 216);
		Location finalloc33 = degrees(schijf33, 2, 216);
		Minecart s3k3 = loc.getWorld().spawn(finalloc33, Minecart.class);
		s3k3.setCustomName("Teacups_" + name + "_33");
		s3k3.setMaxSpeed(0);
		s3k3.setGravity(false);
		ents.add(s3k3);
		//Set Min-card 34~
		Location schijf34 = degrees(loc, 7, 216);
		Location finalloc34 = degrees(schijf34, 2, 288);
		Minecart s3k4 = loc.getWorld().spawn(finalloc34, Minecart.class);
		s3k4.setCustomName("Teacups_" + name + "_34");
		s3k4.setMaxSpeed(0);
		s3k4.setGravity(false);
		ents.add(s3k4);
		//Set Min-card 35~
		Location schijf35 = degrees(loc, 7, 216);
		Location finalloc35 = degrees(schijf35, 2, 360);
		Minecart s3k5 = loc.getWorld().spawn(finalloc35, Minecart.class);
		s3k5.setCustomName("Teacups_" + name + "_35");
		s3k5.setMaxSpeed(0);
		s3k5.setGravity(false);
		ents.add(s3k5);
		//Set Min-card 41~
		Location schijf41 = degrees(loc, 7, 288);
		Location finalloc41 = degrees(schijf41, 2, 72);
		Minecart s4k1 = loc.getWorld().spawn(finalloc41, Minecart.class);
		s4k1.setCustomName("Teacups_" + name + "_41");
		s4k1.setMaxSpeed(0);
		s4k1.setGravity(false);
		ents.add(s4k1);
		//Set Min-card 42~
		Location schijf42 = degrees(loc, 7, 288);
		Location finalloc42 = degrees(schijf42, 2, 144);
		Minecart s4k2 = loc.getWorld().spawn(finalloc42, Minecart.class);
		s4k2.setCustomName("Teacups_" + name + "_42");
		s4k2.setMaxSpeed(0);
		s4k2.setGravity(false);
		ents.add(s4k2);
		//Set Min-card 43~
		Location schijf43 = degrees(loc, 7, 288);
		Location finalloc43 = degrees(schijf43, 2, 216);
		Minecart s4k3 = loc.getWorld().spawn(finalloc43, Minecart.class);
		s4k3.setCustomName("Teacups_" + name + "_43");
		s4k3.setMaxSpeed(0);
		s4k3.setGravity(false);
		ents.add(s4k3);
		//Set Min-card 44~
		Location schijf44 = degrees(loc, 7, 288);
		Location finalloc44 = degrees(schijf44, 2, 288);
		Minecart s4k4 = loc.getWorld().spawn(finalloc44, Minecart.class);
		s4k4.setCustomName("Teacups_" + name + "_44");
		s4k4.setMaxSpeed(0);
		s4k4.setGravity(false);
		ents.add(s4k4);
		//Set Min-card 45~
		Location schijf45 = degrees(loc, 7, 288);
		Location finalloc45 = degrees(schijf45, 2, 360);
		Minecart s4k5 = loc.getWorld().spawn(finalloc45, Minecart.class);
		s4k5.setCustomName("Teacups_" + name + "_45");
		s4k5.setMaxSpeed(0);
		s4k5.setGravity(false);
		ents.add(s4k5);
		//Set Min-card 51~
		Location schijf51 = degrees(loc, 7, 360);
		// Group 5 uses 360°, so its centre lies 7 blocks along +x from the ride centre; the five
		// groups sit 72° apart around a full circle.
		Location finalloc51 = degrees(schijf51, 2, 72);
		Minecart s5k1 = loc.getWorld().spawn(finalloc51, Minecart.class);
		s5k1.setCustomName("Teacups_" + name + "_51");
		s5k1.setMaxSpeed(0);
		s5k1.setGravity(false);
		ents.add(s5k1);
		//Set Min-card 52~
		Location schijf52 = degrees(loc, 7, 360);
		Location finalloc52 = degrees(schijf52, 2, 144);
		Minecart s5k2 = loc.getWorld().spawn(finalloc52, Minecart.class);
		s5k2.setCustomName("Teacups_" + name + "_52");
		s5k2.setMaxSpeed(0);
		s5k2.setGravity(false);
		ents.add(s5k2);
		//Set Min-card 53~
		Location schijf53 = degrees(loc, 7, 360);
		Location finalloc53 = degrees(schijf53, 2, 216);
		Minecart s5k3 = loc.getWorld().spawn(finalloc53, Minecart.class);
		s5k3.setCustomName("Teacups_" + name + "_53");
		s5k3.setMaxSpeed(0);
		s5k3.setGravity(false);
		ents.add(s5k3);
		//Set Min-card 54~
		Location schijf54 = degrees(loc, 7, 360);
		Location finalloc54 = degrees(schijf54, 2, 288);
		Minecart s5k4 = loc.getWorld().spawn(finalloc54, Minecart.class);
		s5k4.setCustomName("Teacups_" + name + "_54");
		s5k4.setMaxSpeed(0);
		s5k4.setGravity(false);
		ents.add(s5k4);
		//Set Min-card 55~
		Location schijf55 = degrees(loc, 7, 360);
		Location finalloc55 = degrees(schijf55, 2, 360);
		Minecart s5k5 = loc.getWorld().spawn(finalloc55, Minecart.class);
		s5k5.setCustomName("Teacups_" + name + "_55");
		s5k5.setMaxSpeed(0);
		s5k5.setGravity(false);
		ents.add(s5k5);

		// Stored only once all 25 carts exist; a second Spawn for the same name without a Despawn
		// in between replaces this list, and the earlier carts are no longer tracked.
		entsmap.put(name, ents);

	}

	//Calculate location
	public Location degrees( Location loc,  double radius,  double dgrs) {

		// The angle is given in degrees and turned into radians; the point moves in the x-z plane,
		// with 0° toward +x and 90° toward +z.
		double x = loc.getX() + radius * Math.cos((dgrs * Math.PI) / 180);
		double y = loc.getY();
		double z = loc.getZ() + radius * Math.sin((dgrs * Math.PI) / 180);
		// World and height come from the input, so chained calls stay on one level.
		Location finalloc = new Location(loc.getWorld(), x, y, z);

		return finalloc;
	}

}
