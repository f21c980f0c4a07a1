// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDeathEvent {
    private final Entity entity;
    /**
     * Starts at zero here, while Bukkit's constructor takes the dropped experience.
     */
    private int droppedExp;

    public EntityDeathEvent(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }
    public int getDroppedExp() { return droppedExp; }
    public void setDroppedExp(int exp) { droppedExp = exp; }
}
