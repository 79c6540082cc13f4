// Stand-in for Bukkit's Entity (not the real Bukkit): the members the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
    Location getLocation();

    Entity getVehicle();

    boolean removePassenger(Entity passenger);

    boolean eject();

    void remove();

    void setCustomName(String name);

    void setGravity(boolean gravity);
}
