// Stand-in for Bukkit's Command (not the real Bukkit): what an executor is handed.
package org.bukkit.command;

public abstract class Command {
}
