// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private static final List<BukkitRunnable> tasks = new ArrayList<>();

    /**
     * Ignores delay and period, unlike Bukkit.
     */
    public void runTaskTimer(Plugin plugin, long delay, long period) { tasks.add(this); }

    public static void tick() { tasks.forEach(Runnable::run); }
}
