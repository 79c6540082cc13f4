// Stand-in for ProtocolLib's PacketType (not the real ProtocolLib): the packet types the plug-in
// names.
package com.comphenix.protocol;

public class PacketType {
    private final String name;

    private PacketType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class Play {
        public static class Client {
            public static final PacketType STEER_VEHICLE = new PacketType("STEER_VEHICLE");
        }
    }
}
