// Stand-in for Bukkit's Server (not the real Bukkit): the members the plug-in reaches.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

public interface Server {
    World getWorld(String name);

    PluginManager getPluginManager();

    PluginCommand getPluginCommand(String name);
}
