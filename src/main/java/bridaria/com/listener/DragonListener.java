/*
 * Adds up the damage that players deal to an ender dragon while the state is ALIVE, and announces
 * HALFLIFE when the summed damage first reaches half the configured health. When the dragon dies
 * it sets the configured xp, returns the state to WAITING and sends DEATH before it clears the
 * totals, so the DEATH handling can still read getFirstThree.
 */
package bridaria.com.listener;

import bridaria.com.Main;
import bridaria.com.enums.DragonState;
import bridaria.com.enums.MessageType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class DragonListener implements Listener {

    private static final Map<Player, Double> damageByPlayer = new HashMap<>();

    /**
     * Sorts the totals highest first and keeps up to three in a LinkedHashMap, which keeps that
     * order. For example, hits of 120, 90, 40, 10 and 50 from four players in turn give 170, 90
     * and 40, and the fourth player's 10 is dropped.
     */
    public static Map<Player, Double> getFirstThree() {
        Map<Player, Double> firstThree = new LinkedHashMap<>();
        damageByPlayer.entrySet().stream().sorted(Map.Entry.<Player, Double>comparingByValue().reversed()).limit(3).forEach(
                entry -> firstThree.put(entry.getKey(), entry.getValue()));
        return firstThree;
    }

    @EventHandler
    public void onDragonDamage(EntityDamageByEntityEvent event) {
        if (DragonState.getState() != DragonState.ALIVE || !(event.getEntity() instanceof EnderDragon) || !(event.getDamager() instanceof Player)) return;
        // before is the total from all players before this hit. With 400 health, halfLife is 200:
        // hits of 120 and then 90 give before as 120 and a sum of 210, so only the second hit
        // announces HALFLIFE.
        double halfLife = Main.getInstance().getDragonData().getHealth() / 2, before = damageByPlayer.values().stream().mapToDouble(Double::doubleValue).sum();
        damageByPlayer.merge((Player) event.getDamager(), event.getFinalDamage(), Double::sum);
        if (before < halfLife && before + event.getFinalDamage() >= halfLife) Main.getInstance().getMessageManager().sendMessageType(MessageType.HALFLIFE);
    }

    @EventHandler
    public void onDragonDeath(EntityDeathEvent event) {
        // Dragon deaths outside ALIVE are ignored, and the xp stays as the event had it.
        if (DragonState.getState() != DragonState.ALIVE || !(event.getEntity() instanceof EnderDragon)) return;
        event.setDroppedExp(Main.getInstance().getDragonData().getXpDrop());
        DragonState.setState(DragonState.WAITING);
        Main.getInstance().getMessageManager().sendMessageType(MessageType.DEATH);
        damageByPlayer.clear();
    }
}
