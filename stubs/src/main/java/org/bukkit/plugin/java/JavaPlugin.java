// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    public File getDataFolder() { return new File("target/plugin-data"); }

    public void onEnable() {}

    public void saveResource(String resourcePath, boolean replace) {
        File file = new File(getDataFolder(), resourcePath);
        getDataFolder().mkdirs();
        try {
            // Ignores replace, and an existing file throws, where Bukkit only warns.
            Files.copy(getClass().getResourceAsStream("/" + resourcePath), file.toPath());
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
