// Stand-in for ProtocolLib's PacketContainer (not the real ProtocolLib): wraps the server's packet.
package com.comphenix.protocol.events;

public class PacketContainer {
    private final Object handle;

    public PacketContainer(Object handle) {
        this.handle = handle;
    }

    public Object getHandle() {
        return handle;
    }
}
