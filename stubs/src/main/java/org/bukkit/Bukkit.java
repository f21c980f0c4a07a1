// Bukkit API stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final List<Player> onlinePlayers = new ArrayList<>();
    private static final PluginManager pluginManager = new PluginManager();

    public static Logger getLogger() { return Logger.getGlobal(); }
    /**
     * A mutable list that callers fill, unlike Bukkit's unmodifiable collection.
     */
    public static List<Player> getOnlinePlayers() { return onlinePlayers; }
    public static PluginManager getPluginManager() { return pluginManager; }
    public static Object getConsoleSender() { return "console"; }

    public static void dispatchCommand(Object sender, String commandLine) { System.out.println(sender + ": /" + commandLine); }
    public static void broadcastMessage(String message) { System.out.println(message); }
}
