/*
 * Plugin entry point: on enable it keeps itself in a static field, loads config.yml and lang.yml
 * from the data folder, builds the dragon data and message manager, registers the dragon listener
 * and starts the spawn task. Other classes reach the configuration and managers through
 * getInstance, so they work only after onEnable has run.
 */
package bridaria.com;

import bridaria.com.data.DragonData;
import bridaria.com.listener.DragonListener;
import bridaria.com.managers.MessageManager;
import bridaria.com.managers.SpawnTask;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main instance;
    private YamlConfiguration conf, lang;
    private DragonData dragonData;
    private MessageManager messageManager;

    @Override
    public void onEnable() {
        // Set first so that anything reached from the rest of this method can already use
        // getInstance.
        instance = this;
        conf = loadFile("config.yml");
        lang = loadFile("lang.yml");
        dragonData = new DragonData();
        messageManager = new MessageManager(dragonData, this);
        Bukkit.getPluginManager().registerEvents(new DragonListener(), this);
        // A 20-tick delay and period makes the task run about once a second, which is the unit
        // SpawnTask counts its countdown in.
        new SpawnTask().runTaskTimer(this, 20, 20);
    }

    private YamlConfiguration loadFile(String name) {
        File file = new File(getDataFolder(), name);
        // With replace false, the bundled copy is written only when the file is missing, so edits
        // in the data folder are kept.
        if (!file.exists()) saveResource(name, false);
        return YamlConfiguration.loadConfiguration(file);
    }

    public static Main getInstance() { return instance; }
    public YamlConfiguration getConf() { return conf; }
    public YamlConfiguration getLang() { return lang; }
    public DragonData getDragonData() { return dragonData; }
    public MessageManager getMessageManager() { return messageManager; }
}
