package me.quaveno.FlatRides;

import java.io.File;
import java.io.IOException;

/**
 * Makes the plugin's data folder and an empty rides.yml in it when they are missing.
 */
public class ConfigManager {

	//instantiate plugin
	private Main plugin2 = Main.getPlugin(Main.class);

	public void setup(){
		//Create data folder
		if(!plugin2.getDataFolder().exists()){
			plugin2.getDataFolder().mkdirs();
		}
		//Create rides file
		File file = new File(plugin2.getDataFolder(), "rides.yml");
		if(!file.exists()){
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
