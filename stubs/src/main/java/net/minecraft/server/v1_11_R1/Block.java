// Stand-in for the Minecraft 1.11 server's Block (not the real server): block data by combined id.
package net.minecraft.server.v1_11_R1;

public class Block {

    /** The block data of a combined id: block id in the low 12 bits, data value above them. */
    public static IBlockData getByCombinedId(int combinedId) {
        return new IBlockData(combinedId);
    }
}
