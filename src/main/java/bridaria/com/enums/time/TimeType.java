/*
 * Chooses daily or weekly spawns from time.type, and valueOf throws unless the value is exactly
 * DAILY or WEEKLY.
 */
package bridaria.com.enums.time;

import bridaria.com.Main;

public enum TimeType {
    DAILY, WEEKLY;

    public static TimeType getTime() { return valueOf(Main.getInstance().getConf().getString("time.type")); }
}
