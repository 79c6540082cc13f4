// Stand-in for Bukkit's Plugin (not the real Bukkit): what listeners and tasks are registered for.
package org.bukkit.plugin;

public interface Plugin {
}
