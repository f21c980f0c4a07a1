/*
 * Drives one server run: it writes config.yml with the 20:00 spawn hour swapped for the minute 61
 * seconds ahead, plus the given lines. It then adds four players, enables the plugin, ticks the
 * scheduler 62 times and finally fights and prints the xp. fight sends each hit to one dragon and
 * then its death, and returns the death event.
 */
package bridaria.com;

import java.nio.file.Files;
import java.time.LocalTime;

import org.bukkit.Bukkit;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

// The server's part: the dragon comes within a minute, four players fight it and it dies.
// The arguments are lines added to config.yml.
public class Example {

    public static void main(String[] lines) throws Exception {
        Main main = new Main();
        main.getDataFolder().mkdirs();
        // substring(0, 5) keeps HH:mm, so the spawn falls between 1 and 61 seconds from now.
        Files.writeString(main.getDataFolder().toPath().resolve("config.yml"), new String(Main.class.getResourceAsStream("/config.yml").readAllBytes())
                .replace("20:00", LocalTime.now().plusSeconds(61).toString().substring(0, 5)) + String.join("\n", lines));
        for (String name : new String[] {"Alex", "Steve", "Sam", "Kim"}) Bukkit.getOnlinePlayers().add(new Player(name, "§b" + name));
        main.onEnable();
        // Ticks run back to back rather than a second apart. If time.spawn-countdown covers the
        // seconds left, the first tick starts the countdown and the other 61 ticks bring loop to
        // zero.
        for (int second = 0; second <= 61; second++) BukkitRunnable.tick();
        System.out.println("The dragon drops " + fight(120, 90, 40, 10, 50).getDroppedExp() + " exp");
    }

    static EntityDeathEvent fight(double... hits) throws Exception {
        EntityDeathEvent death = new EntityDeathEvent(new EnderDragon());
        for (int i = 0; i < hits.length; i++) {
            // i % 4 cycles through Alex, Steve, Sam and Kim, so a fifth hit is Alex's again.
            Bukkit.getPluginManager().callEvent(new EntityDamageByEntityEvent(Bukkit.getOnlinePlayers().get(i % 4), death.getEntity(), hits[i]));
        }
        Bukkit.getPluginManager().callEvent(death);
        return death;
    }
}
