// Stand-in for the Minecraft 1.11 server's Entity (not the real server): place and rotation.
package net.minecraft.server.v1_11_R1;

public class Entity {
    public double locX;
    public double locY;
    public double locZ;
    public float yaw;
    public float pitch;

    public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
        locX = x;
        locY = y;
        locZ = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }
}
