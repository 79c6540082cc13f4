// Stand-in for Bukkit's Minecart (not the real Bukkit).
package org.bukkit.entity;

public interface Minecart extends Entity {
    void setMaxSpeed(double speed);
}
