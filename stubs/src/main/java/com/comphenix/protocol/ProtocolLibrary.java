// Stand-in for ProtocolLib's ProtocolLibrary (not the real ProtocolLib): the protocol manager of the
// running stand-in server.
package com.comphenix.protocol;

public final class ProtocolLibrary {
    private static ProtocolManager protocolManager;

    private ProtocolLibrary() {
    }

    public static ProtocolManager getProtocolManager() {
        return protocolManager;
    }

    /** Called by the stand-in server as it starts, as a real server enables ProtocolLib. */
    public static void enable() {
        protocolManager = new ProtocolManager();
    }
}
