// Stand-in for Bukkit's Event (not the real Bukkit): what PluginManager hands to the handlers.
package org.bukkit.event;

public abstract class Event {
}
