package me.quaveno.FlatRides;

import java.io.File;
import java.util.ArrayList;

import net.minecraft.server.v1_11_R1.Block;
import net.minecraft.server.v1_11_R1.EntityMinecartAbstract;
import net.minecraft.server.v1_11_R1.IBlockData;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Minecart;

/**
 * Singleton that changes the block shown inside each cart of a ride. The carts come from
 * RideSpawn's entsmap under the ride name.
 */
public class RideBeugels {

	//instantiate class
	private static RideBeugels r;

	private RideBeugels(){
	}

	public static RideBeugels getRide(){

		if(r == null){
			r = new RideBeugels();

		}

		return r;

	}
	
	//instantiate filehandling
			//instantiate plugin
			private Main plugin2 = Main.getPlugin(Main.class);
			//instantiate rides file
			File file = new File(plugin2.getDataFolder(), "rides.yml");
			//instantiate rides config
			FileConfiguration fileconfig = YamlConfiguration.loadConfiguration(file);

	
	/**
	 * Shows the block from the plugin config's BlockId in every cart. Any exception, including a
	 * non-numeric BlockId or a ride with no cart list, stops the loop and prints the same "Not
	 * correct BlockId" message.
	 */
	public void beugelssluiten(String name){
		//reload rides file
		fileconfig = YamlConfiguration.loadConfiguration(file);
		//Get ents
		ArrayList<Entity> ents = RideSpawn.getRide().entsmap.get(name);
		//Close cups
		try {
			//Get Id cups
			int id = Integer.parseInt(plugin2.getConfig().getString("BlockId"));
			//For all the cups
			for(Entity ent : ents){
				//Close cups
				setblock((Minecart) ent, Block.getByCombinedId(id));
			}
			//Error message
		} catch (Exception e) {
			System.out.print("[Teacups] Not correct BlockId!");
		}
	}
	
	/**
	 * Sets combined id 0 in every cart. Exceptions are not caught here.
	 */
	public void beugelsopenen(String name){
		//reload rides file
		fileconfig = YamlConfiguration.loadConfiguration(file);
		//Get ents
		ArrayList<Entity> ents = RideSpawn.getRide().entsmap.get(name);
		//Open cups
		for(Entity ent : ents){
			//Open cups
			setblock((Minecart) ent, Block.getByCombinedId(0));
		}
	}
	
	//Setblock
	public void setblock(Minecart mc, IBlockData block){
		((EntityMinecartAbstract) ((CraftEntity) mc).getHandle()).setDisplayBlock(block);
		((EntityMinecartAbstract) ((CraftEntity) mc).getHandle()).setDisplayBlockOffset(11);
	}
}
