// Stand-in for Bukkit's PlayerInteractEntityEvent (not the real Bukkit): a right-click on an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class PlayerInteractEntityEvent extends Event {
    private final Entity clickedEntity;
    private boolean cancelled;

    public PlayerInteractEntityEvent(Entity clickedEntity) {
        this.clickedEntity = clickedEntity;
    }

    public Entity getRightClicked() {
        return clickedEntity;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
