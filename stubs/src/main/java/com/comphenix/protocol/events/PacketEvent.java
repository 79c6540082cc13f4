// Stand-in for ProtocolLib's PacketEvent (not the real ProtocolLib): a packet and who sent it.
package com.comphenix.protocol.events;

import org.bukkit.entity.Player;

import com.comphenix.protocol.PacketType;

public class PacketEvent {
    private final PacketType type;
    private final PacketContainer packet;
    private final Player player;

    public PacketEvent(PacketType type, Object handle, Player player) {
        this.type = type;
        this.packet = new PacketContainer(handle);
        this.player = player;
    }

    public PacketType getPacketType() {
        return type;
    }

    public PacketContainer getPacket() {
        return packet;
    }

    public Player getPlayer() {
        return player;
    }
}
