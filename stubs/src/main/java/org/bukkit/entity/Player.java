// Stand-in for Bukkit's Player (not the real Bukkit): an entity that sends commands.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends Entity, CommandSender {
}
