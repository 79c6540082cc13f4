// Stand-in for ProtocolLib's ProtocolManager (not the real ProtocolLib): hands each packet a client
// sends to the listeners added for its type, before the server handles it.
package com.comphenix.protocol;

import java.util.ArrayList;
import java.util.List;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

public class ProtocolManager {
    private final List<PacketAdapter> listeners = new ArrayList<PacketAdapter>();

    public void addPacketListener(PacketAdapter listener) {
        listeners.add(listener);
    }

    public void receive(PacketEvent event) {
        for (PacketAdapter listener : listeners) {
            if (listener.getReceivingTypes().contains(event.getPacketType())) {
                listener.onPacketReceiving(event);
            }
        }
    }
}
