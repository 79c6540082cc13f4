// Stand-in for CraftBukkit's CraftEntity (not the real server): the Bukkit side of a server entity
// (its handle), with a name, one passenger and the vehicle it rides.
package org.bukkit.craftbukkit.v1_11_R1.entity;

import java.util.Locale;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.entity.Entity;

public class CraftEntity implements Entity {
    protected final CraftWorld world;
    private final net.minecraft.server.v1_11_R1.Entity entity;
    private String name;
    private CraftEntity passenger;
    private CraftEntity vehicle;
    private boolean gravity = true;

    public CraftEntity(CraftWorld world, net.minecraft.server.v1_11_R1.Entity entity, String name, Location location) {
        this.world = world;
        this.entity = entity;
        this.name = name;
        entity.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    public net.minecraft.server.v1_11_R1.Entity getHandle() {
        return entity;
    }

    public String getName() {
        return name;
    }

    @Override
    public void setCustomName(String name) {
        this.name = name;
    }

    @Override
    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    @Override
    public Location getLocation() {
        Location location = new Location(world, entity.locX, entity.locY, entity.locZ);
        location.setYaw(entity.yaw);
        return location;
    }

    @Override
    public Entity getVehicle() {
        return vehicle;
    }

    public CraftEntity getPassenger() {
        return passenger;
    }

    /** Puts the rider on this entity, off any vehicle it rode before. */
    public void addPassenger(CraftEntity rider) {
        if (rider.vehicle != null) {
            rider.vehicle.removePassenger(rider);
        }
        passenger = rider;
        rider.vehicle = this;
    }

    @Override
    public boolean removePassenger(Entity rider) {
        if (passenger == null || passenger != rider) {
            return false;
        }
        passenger.vehicle = null;
        passenger = null;
        return true;
    }

    @Override
    public boolean eject() {
        return removePassenger(passenger);
    }

    /** Takes the entity out of the world; its rider gets off. */
    @Override
    public void remove() {
        eject();
        if (vehicle != null) {
            vehicle.removePassenger(this);
        }
        world.entities.remove(this);
    }

    /** One line of the console's entities list. */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%s %.2f %.2f %.2f %.1f%s%s%s", name, entity.locX, entity.locY, entity.locZ,
                entity.yaw, gravity ? "" : " nogravity", vehicle == null ? "" : " vehicle=" + vehicle.name,
                passenger == null ? "" : " passenger=" + passenger.name);
    }
}
