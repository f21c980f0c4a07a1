// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;

public record Player(String getName, String getDisplayName) implements Entity {
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Prints instead of playing the sound.
        System.out.println(getName + " hears " + sound + " (" + volume + ", " + pitch + ")");
    }
}
