// Stand-in for the Minecraft 1.11 server's minecart entity (not the real server): the block shown
// inside the cart and how high it sits.
package net.minecraft.server.v1_11_R1;

public class EntityMinecartAbstract extends Entity {
    private IBlockData displayBlock = Block.getByCombinedId(0);
    private int displayBlockOffset = 6;

    public IBlockData getDisplayBlock() {
        return displayBlock;
    }

    public void setDisplayBlock(IBlockData block) {
        displayBlock = block;
    }

    public int getDisplayBlockOffset() {
        return displayBlockOffset;
    }

    public void setDisplayBlockOffset(int offset) {
        displayBlockOffset = offset;
    }
}
