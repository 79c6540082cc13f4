// Stand-in for Bukkit's World (not the real Bukkit): a named world that entities can be spawned in.
package org.bukkit;

import org.bukkit.entity.Entity;

public interface World {
    String getName();

    <T extends Entity> T spawn(Location location, Class<T> clazz);
}
