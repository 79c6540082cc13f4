/*
 * Handles the tc command for a teacups ride plugin. It reads the first argument as a subcommand,
 * checks the sender's permission and the argument count, then changes ride state held by
 * RideManager, RideSpawn, RideDespawn, RideBeugels and Ride, all reached through their static
 * accessors. Players get coloured chat replies built from config text with %prefix% and %ride%
 * filled in. Any other sender gets the same actions without permission checks, with colourless
 * text written to standard output. Each subcommand sits in its own if-block rather than an else-if
 * chain, and since args[0] can match only one name, at most one block acts per call.
 */
package me.quaveno.FlatRides;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Holds no per-call state. All fields are set once when the instance is built, so the plugin's
 * Main instance must already be available when this executor is constructed.
 */
public class Cmds implements CommandExecutor
{
  /**
   * Chat prefix made of a dark gray bracket around a gold name. It ends with WHITE, so text that
   * follows it starts white unless the config template sets its own colour. Only player replies
   * use it; console replies put a plain "[Teacups]" in its place.
   */
  private String prefix = ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "Teacups" + ChatColor.DARK_GRAY + "]" + ChatColor.WHITE;
  /**
   * Looked up once by class through JavaPlugin.getPlugin. Every message template is read from this
   * plugin's config each time a reply is sent, so a reloaded config changes the replies without a
   * new executor.
   */
  private Main plugin2 = Main.getPlugin(Main.class);

  /**
   * Points at rides.yml inside the plugin's data folder; the path is fixed when the executor is
   * built.
   */
  File file = new File(plugin2.getDataFolder(), "rides.yml");
  /**
   * loadConfiguration reads the file once, here. Later writes to rides.yml are not seen through
   * this object unless it is loaded again.
   */
  FileConfiguration fileconfig = YamlConfiguration.loadConfiguration(file);

  /**
   * Dispatches on the sender type first, then on args[0]. Inside each half the block order does
   * not change the result, because every block tests args[0] for its own distinct name. The help
   * blocks act only when no name matches or no argument is given.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    // Player senders get permission checks and chat replies. Any other sender, such as the console
    // or a command block, takes the else branch, which skips permissions and prints to standard
    // output rather than replying to the sender.
    if ((sender instanceof Player))
    {

      // The cast is needed only for getLocation in create; sendMessage and hasPermission used
      // elsewhere are also on CommandSender.
      Player player = (Player)sender;

      // Only the command tc is handled. Its name is checked, not commandLabel, so an alias or the
      // plugin-prefixed form teacups:tc reaches the same branches.
      if (cmd.getName().equalsIgnoreCase("tc"))
      {
        // Any first word that is none of the nine subcommand names shows the help list, and any
        // words after it are ignored. Names are compared ignoring case, so "LOCK" or "Spawn" are
        // known names and do not reach this block.
        if ((args.length >= 1) && (!args[0].equalsIgnoreCase("lock")) && (!args[0].equalsIgnoreCase("unlock")) && (!args[0].equalsIgnoreCase("create")) && (!args[0].equalsIgnoreCase("remove")) && (!args[0].equalsIgnoreCase("spawn")) && (!args[0].equalsIgnoreCase("despawn"))&& (!args[0].equalsIgnoreCase("setspeed"))&& (!args[0].equalsIgnoreCase("togglespeed"))&& (!args[0].equalsIgnoreCase("info"))) {
          // Help is gated by teacups.helpmenu, a node separate from each subcommand's own, so a
          // player may be allowed to run a subcommand without being shown this list.
          if (player.hasPermission("teacups.helpmenu"))
          {
            player.sendMessage(ChatColor.DARK_GRAY + "=-=-=-=-=" + ChatColor.GOLD + "Teacups Help" + ChatColor.DARK_GRAY + "=-=-=-=-=");
            player.sendMessage(ChatColor.GREEN + "/tc create <name>");
            player.sendMessage(ChatColor.GREEN + "/tc spawn <name>");
            player.sendMessage(ChatColor.GREEN + "/tc lock <name>");
            player.sendMessage(ChatColor.GREEN + "/tc setspeed <name> <speedtype(1/2)> <speed(0-5)>");
            player.sendMessage(ChatColor.GREEN + "/tc togglespeed <name> <speedtype(1/2)> <speed you want to add or remove>");
            player.sendMessage(ChatColor.GREEN + "/tc unlock <name>");
            player.sendMessage(ChatColor.GREEN + "/tc despawn <name>");
            player.sendMessage(ChatColor.GREEN + "/tc remove <name>");
            player.sendMessage(ChatColor.GREEN + "/tc info");
          }
          else
          {
            // No_Permission is read fresh from config. %prefix% is swapped for the coloured prefix
            // first, then every & becomes §, the section sign Minecraft uses for colour codes, so
            // config text can be written with &c style codes.
            player.sendMessage(this.plugin2.getConfig().getString("No_Permission").replaceAll("%prefix%", this.prefix).replaceAll("&", "§"));
          }
        }
        // No arguments at all gives the same help as an unknown word. This needs its own block
        // because the test above reads args[0], which exists only when args.length is at least
        // one.
        if (args.length == 0) {
          if (player.hasPermission("teacups.helpmenu"))
          {
            player.sendMessage(ChatColor.DARK_GRAY + "=-=-=-=-=" + ChatColor.GOLD + "Teacups Help" + ChatColor.DARK_GRAY + "=-=-=-=-=");
            player.sendMessage(ChatColor.GREEN + "/tc create <name>");
            player.sendMessage(ChatColor.GREEN + "/tc spawn <name>");
            player.sendMessage(ChatColor.GREEN + "/tc lock <name>");
            player.sendMessage(ChatColor.GREEN + "/tc setspeed <name> <speedtype(1/2)> <speed(0-5)>");
            player.sendMessage(ChatColor.GREEN + "/tc togglespeed <name> <speedtype(1/2)> <speed you want to add or remove>");
            player.sendMessage(ChatColor.GREEN + "/tc unlock <name>");
            player.sendMessage(ChatColor.GREEN + "/tc despawn <name>");
            player.sendMessage(ChatColor.GREEN + "/tc remove <name>");
            player.sendMessage(ChatColor.GREEN + "/tc info");
          }
          else
          {
            player.sendMessage(this.plugin2.getConfig().getString("No_Permission").replaceAll("%prefix%", this.prefix).replaceAll("&", "§"));
          }
        }
        
        // info prints only fixed text under its own permission; it takes no ride name and ignores
        // any extra arguments.
        if ((args.length >= 1) && (args[0].equalsIgnoreCase("info"))) {
          if (player.hasPermission("teacups.info"))
          {
            player.sendMessage(ChatColor.DARK_GRAY + "=-=-=-=-=" + ChatColor.GOLD + "Teacups Info" + ChatColor.DARK_GRAY + "=-=-=-=-=");
            player.sendMessage(ChatColor.GREEN + "Name:" + ChatColor.WHITE + " Teacups");
            player.sendMessage(ChatColor.GREEN + "Author:" + ChatColor.WHITE + " examplemaker");
            player.sendMessage(ChatColor.GREEN + "Version:" + ChatColor.WHITE + " 1.1");
            player.sendMessage(ChatColor.GREEN + "Description:" + ChatColor.WHITE + " This plugin allows you to make your own Teacups ride!");
          }
          else
          {
            player.sendMessage(this.plugin2.getConfig().getString("No_Permission").replaceAll("%prefix%", this.prefix).replaceAll("&", "§"));
          }
        }
        
        // lock needs exactly one name after the word. Both /tc lock and /tc lock a b get the usage
        // line.
        if ((args.length >= 1) && (args[0].equalsIgnoreCase("lock"))) {
          if (player.hasPermission("teacups.lock"))
          {
            if (args.length == 2)
            {
              // Negating checkRideList lets through only names already registered; an unknown name
              // gets Not_Exists and nothing is changed.
              if (!RideManager.getManager().checkRideList(args[1]))
              {
                // Locking goes ahead only when RideSpawn's spawned entry for the name is checked
                // against "true". A ride never spawned has no entry, so it gets Not_Spawned.
                if (RideSpawn.getRide().spawned.get(args[1]) == "true")
                {
                  // Ride keeps locked as the strings "true" and "false". In this class only lock
                  // writes "true"; unlock, despawn and remove all write "false".
                  Ride.getRide().locked.put(args[1], "true");
                  RideBeugels.getRide().beugelssluiten(args[1]);
                  // %prefix% goes through replaceAll, but %ride% goes through replace, which is
                  // literal, so a ride name containing $ or \ is inserted as typed rather than
                  // read as a regex group reference. The & to § pass runs last, so an & typed in
                  // the ride name also becomes a colour marker.
                  player.sendMessage(this.plugin2.getConfig().getString("Succesful_Locked").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                }
                else
                {
                  player.sendMessage(this.plugin2.getConfig().getString("Not_Spawned").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                }
              }
              else player.sendMessage(this.plugin2.getConfig().getString("Not_Exists").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
            }
            else {
              // Usage lines are built in code, not read from config, and put the coloured prefix
              // in directly.
              player.sendMessage(this.prefix + ChatColor.DARK_RED + " Usage: /tc lock <name>");
            }
          }
          else player.sendMessage(this.plugin2.getConfig().getString("No_Permission").replaceAll("%prefix%", this.prefix).replaceAll("&", "§"));
        }
        
        // unlock mirrors lock step for step: the same two-argument rule, the same existence and
        // spawned checks, and the same permission pattern under its own node.
        if ((args.length >= 1) && (args[0].equalsIgnoreCase("unlock"))) {
          if (player.hasPermission("teacups.unlock"))
          {
            if (args.length == 2)
            {
              if (!RideManager.getManager().checkRideList(args[1]))
              {
                if (RideSpawn.getRide().spawned.get(args[1]) == "true")
                {
                  // The flag is cleared to "false" before beugelsopenen is called for the same
                  // name.
                  Ride.getRide().locked.put(args[1], "false");
                  RideBeugels.getRide().beugelsopenen(args[1]);
                  player.sendMessage(this.plugin2.getConfig().getString("Succesful_Unlocked").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                }
                else
                {
                  player.sendMessage(this.plugin2.getConfig().getString("Not_Spawned").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                }
              }
              else player.sendMessage(this.plugin2.getConfig().getString("Not_Exists").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
            }
            else {
              player.sendMessage(this.prefix + ChatColor.DARK_RED + " Usage: /tc unlock <name>");
            }
          }
          else player.sendMessage(this.plugin2.getConfig().getString("No_Permission").replaceAll("%prefix%", this.prefix).replaceAll("&", "§"));
        }
        
        // despawn acts only on a spawned ride and then resets that ride's motion state in Ride.
        if ((args.length >= 1) && (args[0].equalsIgnoreCase("despawn"))) {
          if (player.hasPermission("teacups.despawn"))
          {
            if (args.length == 2)
            {
              if (!RideManager.getManager().checkRideList(args[1]))
              {
                if (RideSpawn.getRide().spawned.get(args[1]) == "true")
                {

                  // Despawn runs first. Then both degree values and both speeds for the name are
                  // set to 0.0 and locked to "false". The keys are kept with zero values instead
                  // of being removed, so each map still holds an entry for the name afterwards.
                  RideDespawn.getRide().Despawn(args[1]);
                  Ride.getRide().degreeskruizen.put(args[1], 0.0);
                  Ride.getRide().degreesschijf.put(args[1], 0.0);
                  Ride.getRide().speedkruizen.put(args[1], 0.0);
                  Ride.getRide().speedschijf.put(args[1], 0.0);
                  Ride.getRide().locked.put(args[1], "false");

                  player.sendMessage(this.plugin2.getConfig().getString("Succesful_Despawned").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                }
                else
                {
                  player.sendMessage(this.plugin2.getConfig().getString("Not_Spawned").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                }
              }
              else player.sendMessage(this.plugin2.getConfig().getString("Not_Exists").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
            }
            else {
              player.sendMessage(this.prefix + ChatColor.DARK_RED + " Usage: /tc despawn <name>");
            }
          }
          else player.sendMessage(this.plugin2.getConfig().getString("No_Permission").replaceAll("%prefix%", this.prefix).replaceAll("&", "§"));
        }
        
        // spawn is the one subcommand whose spawned test is inverted. It refuses when an entry
        // exists that is not "false", and goes ahead otherwise.
        if ((args.length >= 1) && (args[0].equalsIgnoreCase("spawn"))) {
          if (player.hasPermission("teacups.spawn"))
          {
            if (args.length == 2)
            {
              if (!RideManager.getManager().checkRideList(args[1]))
              {
                // For a ride never spawned, spawned.get returns null, the first test fails, and
                // the else branch spawns it. Any stored entry other than "false" counts as already
                // spawned, so Spawn and Start are not run again for it.
                if ((RideSpawn.getRide().spawned.get(args[1]) != null) && (RideSpawn.getRide().spawned.get(args[1]) != "false"))
                {
                  player.sendMessage(this.plugin2.getConfig().getString("Already_Spawned").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                }
                else
                {
                  // RideSpawn places the ride before Ride.Start is called for the same name. Both
                  // run only on this path, after the already-spawned test.
                  RideSpawn.getRide().Spawn(args[1]);

                  Ride.getRide().Start(args[1]);
                  player.sendMessage(this.plugin2.getConfig().getString("Succesful_Spawned").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                }
              }
              else player.sendMessage(this.plugin2.getConfig().getString("Not_Exists").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
            }
            else {
              player.sendMessage(this.prefix + ChatColor.DARK_RED + " Usage: /tc spawn <name>");
            }
          }
          else player.sendMessage(this.plugin2.getConfig().getString("No_Permission").replaceAll("%prefix%", this.prefix).replaceAll("&", "§"));
        }
        
        // create needs the player's location, which is why the console branch refuses this
        // subcommand outright.
        if ((args.length >= 1) && (args[0].equalsIgnoreCase("create"))) {
          if (player.hasPermission("teacups.create"))
          {
            if (args.length == 2)
            {
              // checkRideList is true when no ride with this name exists yet
              if (RideManager.getManager().checkRideList(args[1]))
              {
                // The ride is anchored at where the player stands when the command runs, and the
                // name is passed exactly as typed.
                RideManager.getManager().createRide(player.getLocation(), args[1]);
                player.sendMessage(this.plugin2.getConfig().getString("Succesful_Created").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
              }
              else
              {
                player.sendMessage(this.plugin2.getConfig().getString("Already_Exists").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
              }
            }
            else {
              // A missing name or more than one word is rejected. A ride name therefore cannot
              // contain spaces, because each word arrives as a separate argument.
              player.sendMessage(this.prefix + ChatColor.DARK_RED + " Usage: /tc create <name>");
            }
          }
          else player.sendMessage(this.plugin2.getConfig().getString("No_Permission").replaceAll("%prefix%", this.prefix).replaceAll("&", "§"));
        }
        
        // remove works on spawned and unspawned rides alike; only the despawn step depends on the
        // spawned state.
        if ((args.length >= 1) && (args[0].equalsIgnoreCase("remove"))) {
          if (player.hasPermission("teacups.remove"))
          {
            if (args.length == 2)
            {
              if (!RideManager.getManager().checkRideList(args[1]))
              {
                // A spawned ride is despawned before its name is removed; an unspawned one skips
                // straight to the resets.
                if (RideSpawn.getRide().spawned.get(args[1]) == "true")
                {
                  RideDespawn.getRide().Despawn(args[1]);
                }
                // The same five resets as despawn run whether or not a despawn happened, and
                // before removeRide. They write entries rather than delete them, so Ride still
                // holds zeroed values under the removed name.
                Ride.getRide().degreeskruizen.put(args[1], 0.0);
                Ride.getRide().degreesschijf.put(args[1], 0.0);
                Ride.getRide().speedkruizen.put(args[1], 0.0);
                Ride.getRide().speedschijf.put(args[1], 0.0);
                Ride.getRide().locked.put(args[1], "false");
                RideManager.getManager().removeRide(args[1]);
                player.sendMessage(this.plugin2.getConfig().getString("Succesful_Removed").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
              }
              else
              {
                player.sendMessage(this.plugin2.getConfig().getString("Not_Exists").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
              }
            }
            else {
              player.sendMessage(this.prefix + ChatColor.DARK_RED + " Usage: /tc remove <name>");
            }
          }
          else player.sendMessage(this.plugin2.getConfig().getString("No_Permission").replaceAll("%prefix%", this.prefix).replaceAll("&", "§"));
        }
        
        // setspeed takes exactly three words after the subcommand: the name, a speed type, and a
        // value.
        if ((args.length >= 1) && (args[0].equalsIgnoreCase("setspeed"))) {
            if (player.hasPermission("teacups.setspeed"))
            {
              // /tc setspeed cups 1 has three arguments and gets the usage line, as does any count
              // other than four.
              if (args.length == 4)
              {
                if (!RideManager.getManager().checkRideList(args[1]))
                {
                  // Speeds can be changed only on a spawned ride. A ride cannot have its speed
                  // preset before spawning, and despawn and remove zero both speeds again.
                  if (RideSpawn.getRide().spawned.get(args[1]) == "true")
                  {
                      // The speed type must be exactly "1" or "2". Unlike the subcommand word it
                      // is compared with equals, so "01" or "one" gets the usage line.
                      if ((!args[2].equals("1")) && (!args[2].equals("2"))) {

                    	  player.sendMessage(this.prefix + ChatColor.DARK_RED + " Usage: /tc setspeed <name> <speedtype(1/2)> <speed(0-5)>");

                                } else {
                                	// Type 1 writes speedschijf directly with the parsed value.
                                	if (args[2].equals("1")) {
                                        try
                                        {
                                          // Double.parseDouble accepts forms such as "2", "2.5"
                                          // and "2e0", and the range 0 to 5 is inclusive. "NaN"
                                          // parses but fails both comparisons, so it gets
                                          // Not_Correct_Speedvalue; "Infinity" fails the upper
                                          // bound.
                                          if ((Double.parseDouble(args[3]) >= 0) && (Double.parseDouble(args[3]) <= 5)) {

                                            Ride.getRide().speedschijf.put(args[1], Double.parseDouble(args[3]));
                                            player.sendMessage(this.plugin2.getConfig().getString("Succesful_Changed_Speed").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                                          }
                                          else
                                          {
                                            player.sendMessage(this.plugin2.getConfig().getString("Not_Correct_Speedvalue").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                                          }
                                        }
                                        catch (NumberFormatException ex) {
                                          // Text that does not parse as a number, such as "fast",
                                          // gets the same message as an out-of-range value, and
                                          // the stored speed is left unchanged.
                                          player.sendMessage(this.plugin2.getConfig().getString("Not_Correct_Speedvalue").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                                        }
                                      }
                                	 // This is a second if rather than else-if, but args[2] cannot
                                	 // be both "1" and "2", so at most one type block runs.
                                	 if (args[2].equals("2")) {
                                         try
                                         {
                                           if ((Double.parseDouble(args[3]) >= 0) && (Double.parseDouble(args[3]) <= 5)) {
                                             // Type 2 is stored negated: /tc setspeed cups 2 3
                                             // puts -3.0 into speedkruizen. That map therefore
                                             // holds values from -5 to 0 while the user always
                                             // types 0 to 5. togglespeed depends on this sign when
                                             // it bounds type 2 between -5 and 0.
                                             Ride.getRide().speedkruizen.put(args[1], -Double.parseDouble(args[3]));
                                             player.sendMessage(this.plugin2.getConfig().getString("Succesful_Changed_Speed").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                                           }
                                           else
                                           {
                                             player.sendMessage(this.plugin2.getConfig().getString("Not_Correct_Speedvalue").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                                           }
                                         }
                                         catch (NumberFormatException ex) {
                                           player.sendMessage(this.plugin2.getConfig().getString("Not_Correct_Speedvalue").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                                         }
                                       }

                            }

                        }
                  else
                  {
                    player.sendMessage(this.plugin2.getConfig().getString("Not_Spawned").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                  }
                }
                else player.sendMessage(this.plugin2.getConfig().getString("Not_Exists").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
              }
              else {
                player.sendMessage(this.prefix + ChatColor.DARK_RED + " Usage: /tc setspeed <name> <speedtype(1/2)> <speed(0-5)>");
              }
            }
            else player.sendMessage(this.plugin2.getConfig().getString("No_Permission").replaceAll("%prefix%", this.prefix).replaceAll("&", "§"));
          }
        
        // togglespeed changes a speed by a signed step instead of setting it. If the result would
        // leave the allowed range, the stored speed is left as it was and Cannot_Toggle_Speed is
        // sent.
        if ((args.length >= 1) && (args[0].equalsIgnoreCase("togglespeed"))) {
            if (player.hasPermission("teacups.togglespeed"))
            {
              if (args.length == 4)
              {
                if (!RideManager.getManager().checkRideList(args[1]))
                {
                  if (RideSpawn.getRide().spawned.get(args[1]) == "true")
                  {
                      // Same literal "1" or "2" rule as setspeed, with a shorter usage line.
                      if ((!args[2].equals("1")) && (!args[2].equals("2"))) {

                    	  player.sendMessage(this.prefix + ChatColor.DARK_RED + " Usage: /tc togglespeed <name> <speedtype(1/2)> <speed>");

                                } else {
                                	if (args[2].equals("1")) {
                                        try
                                        {
                                          // Type 1 adds the step to the current speedschijf and
                                          // keeps the sum within 0 to 5 inclusive. With
                                          // speedschijf at 2.0, a step of 1.5 gives 3.5 and is
                                          // stored. A step of 4 gives 6.0 and a step of -2.5 gives
                                          // -0.5; both are refused.
                                          if (((Double.parseDouble(args[3]) + Ride.getRide().speedschijf.get(args[1])) >= 0) && ((Double.parseDouble(args[3]) + Ride.getRide().speedschijf.get(args[1])) <= 5)) {

                                            Ride.getRide().speedschijf.put(args[1], Double.parseDouble(args[3]) + Ride.getRide().speedschijf.get(args[1]));
                                            player.sendMessage(this.plugin2.getConfig().getString("Succesful_Changed_Speed").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                                          }
                                          else
                                          {
                                            player.sendMessage(this.plugin2.getConfig().getString("Cannot_Toggle_Speed").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                                          }
                                        }
                                        catch (NumberFormatException ex) {
                                          // Unparseable steps get Cannot_Toggle_Speed here, not
                                          // Not_Correct_Speedvalue as in setspeed.
                                          player.sendMessage(this.plugin2.getConfig().getString("Cannot_Toggle_Speed").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                                        }
                                      }
                                	 if (args[2].equals("2")) {
                                         try
                                         {
                                           // Type 2 subtracts the step because speedkruizen is
                                           // stored negated, and the result must lie between -5
                                           // and 0. With speedkruizen at -2.0 (typed as 2), a step
                                           // of 1 gives -3.0, which is speed 3, so a positive step
                                           // raises either type's speed. A step of -3 would give
                                           // 1.0, above 0, and is refused.
                                           if (((Ride.getRide().speedkruizen.get(args[1]) -Double.parseDouble(args[3])) >= -5) && ((Ride.getRide().speedkruizen.get(args[1]) -Double.parseDouble(args[3])) <= 0)) {

                                        	   // Prints the new value to standard output with no
                                        	   // line break before storing it. Only the player's
                                        	   // type 2 toggle has this print; the console form and
                                        	   // type 1 do not.
                                        	   System.out.print((Ride.getRide().speedkruizen.get(args[1]) -Double.parseDouble(args[3])));
                                             Ride.getRide().speedkruizen.put(args[1], Ride.getRide().speedkruizen.get(args[1]) -Double.parseDouble(args[3]));
                                             player.sendMessage(this.plugin2.getConfig().getString("Succesful_Changed_Speed").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                                           }
                                           else
                                           {
                                             player.sendMessage(this.plugin2.getConfig().getString("Cannot_Toggle_Speed").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                                           }
                                         }
                                         catch (NumberFormatException ex) {
                                           player.sendMessage(this.plugin2.getConfig().getString("Cannot_Toggle_Speed").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                                         }
                                       }

                            }

                        }
                  else
                  {
                    player.sendMessage(this.plugin2.getConfig().getString("Not_Spawned").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
                  }
                }
                else player.sendMessage(this.plugin2.getConfig().getString("Not_Exists").replaceAll("%prefix%", this.prefix).replace("%ride%", args[1]).replaceAll("&", "§"));
              }
              else {
                player.sendMessage(this.prefix + ChatColor.DARK_RED + " Usage: /tc togglespeed <name> <speedtype(1/2)> <speed>");
              }
            }
            else player.sendMessage(this.plugin2.getConfig().getString("No_Permission").replaceAll("%prefix%", this.prefix).replaceAll("&", "§"));
          }

      }
    }
    else if (cmd.getName().equalsIgnoreCase("tc")) {
        // Console path: the same subcommands with no permission test on any of them, and every
        // reply printed with System.out.print instead of being sent to the sender.
        if (args.length >= 1) {
          // An unknown first word prints the help list. Unlike the player list it leaves out
          // create, which this path refuses.
          if ((!args[0].equalsIgnoreCase("lock")) && (!args[0].equalsIgnoreCase("unlock")) && (!args[0].equalsIgnoreCase("create")) && (!args[0].equalsIgnoreCase("remove")) && (!args[0].equalsIgnoreCase("spawn")) && (!args[0].equalsIgnoreCase("despawn"))&& (!args[0].equalsIgnoreCase("setspeed"))&& (!args[0].equalsIgnoreCase("togglespeed"))&& (!args[0].equalsIgnoreCase("info")))
          {
            System.out.print("=-=-=-=-=Teacups Help=-=-=-=-=");
            System.out.print("/tc spawn <name>");
            System.out.print("/tc lock <name>");
            System.out.print("/tc setspeed <name> <speedtype(1/2)> <speed(0-5)>");
            System.out.print("/tc togglespeed <name> <speedtype(1/2)> <speed you want to add or remove)>");
            System.out.print("/tc unlock <name>");
            System.out.print("/tc despawn <name>");
            System.out.print("/tc remove <name>");
            System.out.print("/tc info");
          }
        }
        else {
          // No arguments prints the same list as an unknown word.
          System.out.print("=-=-=-=-=Teacups Help=-=-=-=-=");
          System.out.print("/tc spawn <name>");
          System.out.print("/tc lock <name>");
          System.out.print("/tc setspeed <name> <speedtype(1/2)> <speed(0-5)>");
          System.out.print("/tc togglespeed <name> <speedtype(1/2)> <speed you want to add or remove)>");
          System.out.print("/tc unlock <name>");
          System.out.print("/tc despawn <name>");
          System.out.print("/tc remove <name>");
          System.out.print("/tc info");
        }
   
        // Same fixed info text as the player branch, printed without colour codes.
        if ((args.length >= 1) && (args[0].equalsIgnoreCase("info"))) {
          System.out.print("=-=-=-=-=Teacups Info=-=-=-=-=");
          System.out.print("Name: Teacups");
          System.out.print("Author: examplemaker");
          System.out.print("Version: 1.1");
          System.out.print("Description: This plugin allows you to make your own Teacups ride!");
        }
        
        // Console lock keeps the player checks in the same order: argument count, then existence,
        // then spawned state.
        if ((args.length >= 1) && (args[0].equalsIgnoreCase("lock"))) {
          if (args.length == 2)
          {
            if (!RideManager.getManager().checkRideList(args[1]))
            {
              if (RideSpawn.getRide().spawned.get(args[1]) == "true")
              {
                Ride.getRide().locked.put(args[1], "true");
                RideBeugels.getRide().beugelssluiten(args[1]);
                // Console replies use the same config keys but fill %prefix% with a plain
                // "[Teacups]". translateAlternateColorCodes then turns &-codes into colour codes
                // and stripColor removes them, leaving uncoloured text. %ride% is replaced first,
                // so an &-code typed inside a ride name is stripped as well.
                System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Succesful_Locked").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
              }
              else
              {
                System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Not_Spawned").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
              }

            }
            else
            {
              System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Not_Exists").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
            }
          }
          else {
            System.out.print("[Teacups] Usage: /tc lock <name>");
          }
        }
      
        // Console unlock follows the same rules as the player form and clears the locked flag
        // before beugelsopenen.
        if ((args.length >= 1) && (args[0].equalsIgnoreCase("unlock"))) {
          if (args.length == 2)
          {
            if (!RideManager.getManager().checkRideList(args[1]))
            {
              if (RideSpawn.getRide().spawned.get(args[1]) == "true")
              {
                Ride.getRide().locked.put(args[1], "false");
                RideBeugels.getRide().beugelsopenen(args[1]);
                System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Succesful_Unlocked").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
              }
              else
              {
                System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Not_Spawned").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
              }

            }
            else
            {
              System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Not_Exists").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
            }
          }
          else {
            System.out.print("[Teacups] Usage: /tc unlock <name>");
          }
        }
        
        // Console despawn resets the same five Ride entries after Despawn, only for a spawned
        // ride.
        if ((args.length >= 1) && (args[0].equalsIgnoreCase("despawn"))) {
          if (args.length == 2)
          {
            if (!RideManager.getManager().checkRideList(args[1]))
            {
              if (RideSpawn.getRide().spawned.get(args[1]) == "true")
              {

                RideDespawn.getRide().Despawn(args[1]);
                Ride.getRide().degreeskruizen.put(args[1], 0.0);
                Ride.getRide().degreesschijf.put(args[1], 0.0);
                Ride.getRide().speedkruizen.put(args[1], 0.0);
                Ride.getRide().speedschijf.put(args[1], 0.0);
                Ride.getRide().locked.put(args[1], "false");
                System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Succesful_Despawned").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
              }
              else
              {
                System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Not_Spawned").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
              }

            }
            else
            {
              System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Not_Exists").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
            }
          }
          else {
            System.out.print("[Teacups] Usage: /tc despawn <name>");
          }
        }
        // Console spawn applies the same null-or-"false" test before calling Spawn and then Start.
        if ((args.length >= 1) && (args[0].equalsIgnoreCase("spawn")))
        {
          if (args.length == 2)
          {
            if (!RideManager.getManager().checkRideList(args[1]))
            {
              if ((RideSpawn.getRide().spawned.get(args[1]) != null) && (RideSpawn.getRide().spawned.get(args[1]) != "false"))
              {
                System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Already_Spawned").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
              }
              else
              {
                RideSpawn.getRide().Spawn(args[1]);

                Ride.getRide().Start(args[1]);
                System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Succesful_Spawned").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
              }
            }
            else System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Not_Exists").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
          }
          else {
            System.out.print("[Teacups] Usage: /tc spawn <name>");
          }
        }
        // create is always refused here, whatever follows it, because there is no player location
        // to anchor the ride at.
        if ((args.length >= 1) && (args[0].equalsIgnoreCase("create"))) {
          System.out.print("[Teacups] This command can ony be executed as a player!");
        }
        // Console remove despawns first only if spawned, then resets the Ride entries and drops
        // the name, the same as the player form.
        if ((args.length >= 1) && (args[0].equalsIgnoreCase("remove"))) {
          if (args.length == 2)
          {
            if (!RideManager.getManager().checkRideList(args[1]))
            {
              if (RideSpawn.getRide().spawned.get(args[1]) == "true")
              {
                RideDespawn.getRide().Despawn(args[1]);
              }
              Ride.getRide().degreeskruizen.put(args[1], 0.0);
              Ride.getRide().degreesschijf.put(args[1], 0.0);
              Ride.getRide().speedkruizen.put(args[1], 0.0);
              Ride.getRide().speedschijf.put(args[1], 0.0);
              Ride.getRide().locked.put(args[1], "false");
              RideManager.getManager().removeRide(args[1]);
              System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Succesful_Removed").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
            }
            else
            {
              System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Not_Exists").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
            }
          }
          else {
            System.out.print("[Teacups] Usage: /tc remove <name>");
          }
        }
        
        // Console setspeed applies the same argument count, literal type and 0 to 5 range rules.
        // Type 2 is again stored negated, so a value of 4 stores -4.0.
        if ((args.length >= 1) && (args[0].equalsIgnoreCase("setspeed"))) {
            if (args.length == 4)
            {
              if (!RideManager.getManager().checkRideList(args[1]))
              {
                if (RideSpawn.getRide().spawned.get(args[1]) == "true")
                {
                    if ((!args[2].equals("1")) && (!args[2].equals("2"))) {

                  	  System.out.print("[Teacups] Usage: /tc setspeed <name> <speedtype(1/2)> <speed(0-5)>");

                              } else {
                              	if (args[2].equals("1")) {
                                      try
                                      {
                                        if ((Double.parseDouble(args[3]) >= 0) && (Double.parseDouble(args[3]) <= 5)) {

                                          Ride.getRide().speedschijf.put(args[1], Double.parseDouble(args[3]));
                                          System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Succesful_Changed_Speed").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
                                        }
                                        else
                                        {
                                          System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Not_Correct_Speedvalue").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
                                        }
                                      }
                                      catch (NumberFormatException ex) {
                                        System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Not_Correct_Speedvalue").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
                                      }
                                    }
                              	 if (args[2].equals("2")) {
                                       try
                                       {
                                         if ((Double.parseDouble(args[3]) >= 0) && (Double.parseDouble(args[3]) <= 5)) {
                                           Ride.getRide().speedkruizen.put(args[1], -Double.parseDouble(args[3]));
                                           System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Succesful_Changed_Speed").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
                                         }
                                         else
                                         {
                                           System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Not_Correct_Speedvalue").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
                                         }
                                       }
                                       catch (NumberFormatException ex) {
                                         System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Not_Correct_Speedvalue").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
                                       }
                                     }

                          }

                      }
                else
                {
                  System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Not_Spawned").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
                }
              }
              else System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Not_Exists").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
            }
            else {
              System.out.print("[Teacups] Usage: /tc setspeed <name> <speedtype(1/2)> <speed(0-5)>");
            }
          }
        
        // Console togglespeed uses the same bounds: 0 to 5 on the sum for type 1, and -5 to 0 on
        // the difference for type 2.
        if ((args.length >= 1) && (args[0].equalsIgnoreCase("togglespeed"))) {
            if (args.length == 4)
            {
              if (!RideManager.getManager().checkRideList(args[1]))
              {
                if (RideSpawn.getRide().spawned.get(args[1]) == "true")
                {
                    if ((!args[2].equals("1")) && (!args[2].equals("2"))) {

                  	  System.out.print("[Teacups] Usage: /tc togglespeed <name> <speedtype(1/2)> <speed>");

                              } else {
                              	if (args[2].equals("1")) {
                                      try
                                      {
                                        // Same check as the player form: with speedschijf at 4.5,
                                        // a step of 1 gives 5.5 and is refused, and a step of 0.5
                                        // gives exactly 5.0 and is stored.
                                        if (((Double.parseDouble(args[3]) + Ride.getRide().speedschijf.get(args[1])) >= 0) && ((Double.parseDouble(args[3]) + Ride.getRide().speedschijf.get(args[1])) <= 5)) {

                                          Ride.getRide().speedschijf.put(args[1], Double.parseDouble(args[3]) + Ride.getRide().speedschijf.get(args[1]));
                                          System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Succesful_Changed_Speed").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
                                        }
                                        else
                                        {
                                          System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Cannot_Toggle_Speed").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
                                        }
                                      }
                                      catch (NumberFormatException ex) {
                                        System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Cannot_Toggle_Speed").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
                                      }
                                    }
                              	 if (args[2].equals("2")) {
                                       try
                                       {
                                         // Subtracting the step keeps the negated storage:
                                         // speedkruizen at -5.0 with a step of 1 would reach -6.0
                                         // and is refused, while a step of -1 gives -4.0 and is
                                         // stored.
                                         if (((Ride.getRide().speedkruizen.get(args[1]) -Double.parseDouble(args[3])) >= -5) && ((Ride.getRide().speedkruizen.get(args[1]) -Double.parseDouble(args[3])) <= 0)) {

                                           Ride.getRide().speedkruizen.put(args[1], Ride.getRide().speedkruizen.get(args[1]) -Double.parseDouble(args[3]));
                                           System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Succesful_Changed_Speed").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
                                         }
                                         else
                                         {
                                           System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Cannot_Toggle_Speed").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
                                         }
                                       }
                                       catch (NumberFormatException ex) {
                                         System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Cannot_Toggle_Speed").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
                                       }
                                     }

                          }

                      }
                else
                {
                  System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Not_Spawned").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
                }
              }
              else System.out.print(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.plugin2.getConfig().getString("Not_Exists").replace("%ride%", args[1]).replaceAll("%prefix%", "[Teacups]"))));
            }
            else {
              System.out.print("[Teacups] Usage: /tc togglespeed <name> <speedtype(1/2)> <speed>");
            }
          }
        
    }
    // Every path reaches this return. Each subcommand answers for itself, so Bukkit need not send
    // the usage text registered for the command.
    return true;
  }
}
