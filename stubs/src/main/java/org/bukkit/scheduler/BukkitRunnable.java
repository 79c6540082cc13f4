// Stand-in for Bukkit's BukkitRunnable (not the real Bukkit): a task run on the stand-in server's
// ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    /** Runs the task after delay ticks (0: on the next tick), then every period ticks. */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        ((CraftServer) Bukkit.getServer()).schedule(this, delay, period);
    }

    public void cancel() {
        ((CraftServer) Bukkit.getServer()).cancel(this);
    }
}
