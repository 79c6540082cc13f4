// Stand-in for CraftBukkit's world (not the real server): the entities in it, in spawn order.
package org.bukkit.craftbukkit.v1_11_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftMinecart;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Minecart;

public class CraftWorld implements World {
    private final String name;
    public final List<CraftEntity> entities = new ArrayList<CraftEntity>();

    public CraftWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    /** Spawns a minecart, the only kind of entity this stand-in has. */
    @Override
    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        if (clazz != Minecart.class) {
            throw new IllegalArgumentException("Cannot spawn an entity for " + clazz.getName());
        }
        CraftMinecart minecart = new CraftMinecart(this, location);
        entities.add(minecart);
        return clazz.cast(minecart);
    }
}
