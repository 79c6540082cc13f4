// Stand-in for the Minecraft 1.11 server's IBlockData (not the real server): one block state.
package net.minecraft.server.v1_11_R1;

public class IBlockData {
    private final int combinedId;

    IBlockData(int combinedId) {
        this.combinedId = combinedId;
    }

    @Override
    public String toString() {
        return Integer.toString(combinedId);
    }
}
