// Stand-in for the Minecraft 1.11 steer-vehicle packet (not the real server): a rider's input;
// field d is the unmount (sneak) flag.
package net.minecraft.server.v1_11_R1;

public class PacketPlayInSteerVehicle {
    private boolean d;

    public PacketPlayInSteerVehicle(boolean unmount) {
        d = unmount;
    }

    public boolean isUnmount() {
        return d;
    }
}
