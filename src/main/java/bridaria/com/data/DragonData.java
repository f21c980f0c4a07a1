/*
 * Reads the dragon's name, health and xp drop from the dragon-data section of config.yml anew on
 * each call.
 */
package bridaria.com.data;

import bridaria.com.Main;

public class DragonData {

    public String getName() { return Main.getInstance().getConf().getString("dragon-data.name"); }
    public double getHealth() { return Main.getInstance().getConf().getDouble("dragon-data.health"); }
    public int getXpDrop() { return Main.getInstance().getConf().getInt("dragon-data.xp-drop"); }
}
