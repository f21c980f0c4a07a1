// Bukkit API stand-in.
package org.bukkit.entity;

public class EnderDragon implements Entity {
}
