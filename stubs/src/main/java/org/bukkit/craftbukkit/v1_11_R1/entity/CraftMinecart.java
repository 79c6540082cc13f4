// Stand-in for CraftBukkit's minecart (not the real server): a CraftEntity over a minecart handle.
package org.bukkit.craftbukkit.v1_11_R1.entity;

import net.minecraft.server.v1_11_R1.EntityMinecartAbstract;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.entity.Minecart;

public class CraftMinecart extends CraftEntity implements Minecart {
    private double maxSpeed = 0.4;

    public CraftMinecart(CraftWorld world, Location location) {
        super(world, new EntityMinecartAbstract(), "Minecart", location);
    }

    @Override
    public void setMaxSpeed(double speed) {
        // Stores any value, even a negative one, unlike CraftBukkit, which ignores a negative
        // speed.
        maxSpeed = speed;
    }

    @Override
    public String toString() {
        EntityMinecartAbstract handle = (EntityMinecartAbstract) getHandle();
        return super.toString() + " maxspeed=" + maxSpeed + " block=" + handle.getDisplayBlock() + " offset="
                + handle.getDisplayBlockOffset();
    }
}
