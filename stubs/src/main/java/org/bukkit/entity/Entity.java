// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
    /**
     * Gives a blank Location, unlike Bukkit, which returns the entity's position.
     */
    default Location getLocation() { return new Location(); }
}
