/*
 * Spins a ride's entities around two nested circles, one step per server tick. Start reads the
 * ride's world and centre from rides.yml, seeds the per-ride angle and speed maps, takes the
 * entity list RideSpawn keeps for that name and schedules a repeating task. Each tick the task
 * adds each speed to its angle, works out every entity's point with degrees and moves it through
 * CraftEntity#getHandle and setPositionRotation found by reflection. Per-ride state lives in maps
 * keyed by ride name on the object from getRide(), which Main's packet listener also reads for the
 * locked flag.
 */
package me.quaveno.FlatRides;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Supplier;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Ride {

    private static Ride r;
    /**
     * Static so the getRide instance, which never receives the plugin, can still schedule tasks;
     * set by the public constructor.
     */
    static Main plugin;

    /**
     * Only getRide calls this; the object it builds relies on the static plugin field.
     */
    private Ride()
    {
    }

    public static Ride getRide()
    {
        // Created on the first call; every later call returns that same object.
        if (r == null) {
            r = new Ride();
        }
        return r;
    }

    /**
     * Only sets the static plugin; the object built here has its own maps and is separate from the
     * getRide instance.
     */
    public Ride(Main pl) {
        plugin = pl;

    }

    /**
     * Ride name to "true" or "false" as strings; Main's packet listener reads it from the getRide
     * instance.
     */
    HashMap<String, String> locked = new HashMap<String, String>();

    /**
     * Outer-circle angle in degrees per ride name; it grows without wrapping, which works since
     * cos and sin accept any angle.
     */
    HashMap<String, Double> degreesschijf = new HashMap<String, Double>();
    HashMap<String, Double> degreeskruizen = new HashMap<String, Double>();
    /**
     * Degrees added per tick to the outer and inner angles. Start only fills a missing entry with
     * 0, so unless another value is stored the ride stands still. At 1.5 the angle gains 30
     * degrees per 20 ticks.
     */
    HashMap<String, Double> speedschijf = new HashMap<String, Double>();
    HashMap<String, Double> speedkruizen = new HashMap<String, Double>();

	/**
	 * Found through JavaPlugin.getPlugin when the object is built; used only for its data folder.
	 */
	private Main plugin2 = Main.getPlugin(Main.class);
    File file = new File(plugin2.getDataFolder(), "rides.yml");
    FileConfiguration fileconfig = YamlConfiguration.loadConfiguration(file);

    /**
     * Needs RideSpawn to hold a list of at least 25 entries for name, since get(0) to get(24)
     * throw for a shorter list, and needs the static plugin, which runTaskTimer uses to run the
     * task every tick with no delay. Existing angles and speeds are kept, so a restart resumes
     * from the last angle. Each call adds its own task; two tasks for one name both advance the
     * shared angles, doubling the step.
     */
    public void Start(final String name) {
        // Reread so a world or centre changed in the file since this object was built is used.
        file = new File(plugin2.getDataFolder(), "rides.yml");
        fileconfig = YamlConfiguration.loadConfiguration(file);
        if(degreesschijf.get(name) == null) {
        	degreesschijf.put(name, 0.0);
        }
        if(degreeskruizen.get(name) == null) {
        	degreeskruizen.put(name, 0.0);
        }
        if(speedkruizen.get(name) == null) {
        	speedkruizen.put(name, 0.0);
        }
        if(speedschijf.get(name) == null) {
        	speedschijf.put(name, 0.0);
        }
        // Captured once: the task keeps this list object even if RideSpawn later maps the name to
        // another list.
        final ArrayList<Entity> ent = RideSpawn.getRide().entsmap.get(name);
    	// Centre of the outer circle; only its world and coordinates matter.
    	final Location loc = new Location(Bukkit.getServer()
                .getWorld(fileconfig.getString("Rides." + name + ".World")),
                fileconfig.getDouble("Rides." + name + ".x"), 
        		fileconfig.getDouble("Rides." + name + ".y"),
				fileconfig.getDouble("Rides." + name + ".z"));

            // rotate the ride's entities every tick until it is despawned
        	new BukkitRunnable() {
        				
	            @Override
	            public void run() {
	                // Both angles move before any entity is placed, so the first run already
	                // places entities one step along.
	                degreesschijf.put(name, degreesschijf.get(name)+speedschijf.get(name));
	                degreeskruizen.put(name, degreeskruizen.get(name)+speedkruizen.get(name));
	                // Entity k uses outer offset 72*(k/5+1) and inner offset 72*(k%5+1), so five
	                // groups of five sit 72 degrees apart on each circle (360 points the same way
	                // as 0); null slots are skipped. Example with centre (100, 64, 200) and both
	                // angles 0: entity 0 gets outer point (102.16, 64, 206.66) from cos 72 = 0.309
	                // and sin 72 = 0.951 at radius 7, then inner point (102.78, 64, 208.56) at
	                // radius 2.
	                if(ent.get(0) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+72);
	                	// The result's yaw comes from this radius-2 step only; the yaw degrees
	                	// gave schijf is replaced inside this call.
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+72);
	                	try {
	                		// methods[0] gets the server entity behind the Bukkit entity and
	                		// methods[1] sets its position and rotation directly. Any failure,
	                		// including a null methods array, is caught and ignored, so that
	                		// entity keeps its place this tick.
	                		methods[1].invoke(methods[0].invoke(ent.get(0)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(1) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+72);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+144);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(1)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(2) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+72);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+216);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(2)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(3) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+72);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+288);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(3)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(4) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+72);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+360);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(4)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(5) != null) {
	                	// Entity 5 opens the second group: outer offset 144, with inner offsets
	                	// starting again at 72.
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+144);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+72);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(5)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(6) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+144);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+144);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(6)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(7) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+144);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+216);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(7)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(8) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+144);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+288);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(8)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(9) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+144);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+360);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(9)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(10) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+216);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+72);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(10)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(11) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+216);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+144);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(11)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(12) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+216);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+216);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(12)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(13) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+216);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+288);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(13)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(14) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+216);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+360);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(14)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(15) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+288);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+72);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(15)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(16) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+288);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+144);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(16)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(17) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+288);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+216);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(17)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(18) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+288);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+288);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(18)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(19) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+288);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+360);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(19)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(20) != null) {
	                	// Entities 20 to 24 use outer offset 360, the same direction as offset 0.
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+360);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+72);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(20)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(21) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+360);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+144);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(21)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(22) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+360);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+216);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(22)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(23) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+360);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+288);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(23)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
	                if(ent.get(24) != null) {
	                	Location schijf = degrees(loc, 7, degreesschijf.get(name)+360);
	                	Location finalloc = degrees(schijf, 2, degreeskruizen.get(name)+360);
	                	try {
	                		methods[1].invoke(methods[0].invoke(ent.get(24)), finalloc.getX(), finalloc.getY(), finalloc.getZ(), finalloc.getYaw(), finalloc.getPitch());
	                	} catch (Exception e) {
                        }
	                }
                    // Checked after moving, so the last run still places the entities; cancel
                    // stops runs from the next tick on. The spawned entry is matched against the
                    // string "false".
                    if(RideSpawn.getRide().spawned.get(name) == "false") {
                            cancel();
                    }
	            }
        	}.runTaskTimer(plugin, 0L, 1L);
        }

    // CraftEntity#getHandle and the NMS entity's setPositionRotation, looked up by reflection
    private final Method[] methods = ((Supplier<Method[]>) () -> {
        // The CraftBukkit package name is taken from the running server's class, so the lookup
        // follows whichever server build is loaded. Arguments go in the order x, y, z, yaw, pitch.
        // On any failure the stack trace is printed and the whole array is null.
        try {
        Method getHandle = Class.forName(Bukkit.getServer().getClass().getPackage().getName() 
                                   + ".entity.CraftEntity").getDeclaredMethod("getHandle"); 
        // getDeclaredMethod finds setPositionRotation only if it is declared on getHandle's
        // declared return type itself, not inherited, and the parameter types must match exactly.
        return new Method[] { 
                   getHandle, 
                   getHandle.getReturnType().getDeclaredMethod("setPositionRotation", 
                                  double.class, double.class, double.class, float.class, float.class) 
               }; 
        } catch (Exception ex) { 
        ex.printStackTrace();
        return null; 
        }
        }).get();

    /**
     * Returns the point at angle dgrs, in degrees from +x toward +z, on a circle of radius around
     * loc, at loc's height and in loc's world. Its yaw follows the circle, taken from the
     * direction toward a second point 1 degree further on. Example: loc (0, 64, 0), radius 2 and
     * dgrs 90 give (0, 64, 2) apart from rounding.
     */
    public Location degrees(Location loc, double radius, double dgrs) {

        double x = loc.getX() + (radius * Math.cos(dgrs * Math.PI / 180));
        double y = loc.getY();
        double z = loc.getZ() + (radius * Math.sin(dgrs * Math.PI / 180));
        // The point one degree further along the same circle; only its offset from the first point
        // is used.
        double x1 = loc.getX() + (radius * Math.cos((dgrs+1) * Math.PI / 180));
        double y1 = loc.getY();
        double z1 = loc.getZ() + (radius * Math.sin((dgrs+1) * Math.PI / 180));
    	Location finalloc = new Location(loc.getWorld(), x, y, z);
    	Location toloc = new Location(loc.getWorld(), x1, y1, z1);
    	
    	Vector from = new Vector(finalloc.getX(), finalloc.getY(), finalloc.getZ());
    	Vector to = new Vector(toloc.getX(), toloc.getY(), toloc.getZ());
    	
    	// Vector.subtract changes to in place and returns it, so vector and to are the same
    	// object, holding the short chord toward the next degree.
    	Vector vector = to.subtract(from);
    	// setDirection changes the caller's yaw and pitch. Only loc's world and coordinates are
    	// read here, so the returned point is unaffected.
    	loc.setDirection(vector);
    	// Yaw is turned 90 degrees back from the tangent heading; pitch stays 0 from the
    	// constructor, as both points share one y.
    	finalloc.setYaw(loc.getYaw()-90);
    	return finalloc;
    }

}
