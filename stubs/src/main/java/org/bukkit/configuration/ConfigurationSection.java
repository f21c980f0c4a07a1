// Bukkit API stand-in.
package org.bukkit.configuration;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ConfigurationSection {
    private final Map<?, ?> values;

    public ConfigurationSection(Map<?, ?> values) { this.values = values; }

    // A key such as 1 is a number in YAML.
    private Object get(String path) {
        Object value = values;
        // Digit segments are looked up as Integer keys, whereas Bukkit turns every key into a
        // string while loading.
        for (String key : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(key.matches("\\d+") ? Integer.valueOf(key) : key) : null;
        return value;
    }

    public boolean contains(String path) { return get(path) != null; }
    public String getString(String path) { return getString(path, null); }
    public String getString(String path, String def) { return Objects.toString(get(path), def); }
    public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
    public double getDouble(String path) { return get(path) instanceof Number n ? n.doubleValue() : 0; }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> map ? new ConfigurationSection(map) : null;
    }
}
