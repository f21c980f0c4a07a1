/*
 * Advances the shared fight state on each run. While WAITING, it turns the milliseconds left until
 * the next daily or weekly spawn into seconds. Once these are within time.spawn-countdown, it
 * stores them in loop, switches to SPAWNING and sends SPAWNING. Each later run lowers loop, and at
 * zero it switches to ALIVE and sends REGENERATED.
 */
package bridaria.com.managers;

import bridaria.com.Main;
import bridaria.com.enums.DragonState;
import bridaria.com.enums.MessageType;
import bridaria.com.enums.time.TimeType;
import bridaria.com.managers.Task.DailyTask;
import bridaria.com.managers.Task.WeeklyTask;

import org.bukkit.scheduler.BukkitRunnable;

public class SpawnTask extends BukkitRunnable {

    private static int loop;

    public static int getLoop() { return loop; }

    // The countdown starts time.spawn-countdown seconds before the spawn.
    @Override
    public void run() {
        Main plugin = Main.getInstance();
        if (DragonState.getState() == DragonState.WAITING) {
            // Integer division truncates, so 60,900 ms gives 60 seconds.
            long remaining = (TimeType.getTime() == TimeType.DAILY ? DailyTask.getTimeRemaining() : WeeklyTask.getTimeRemaining()) / 1000;
            if (remaining <= plugin.getConf().getInt("time.spawn-countdown")) {
                // With 45 seconds left, loop starts at 45 and ALIVE comes 45 runs later. With 0
                // left, ALIVE comes on the very next run.
                loop = (int) remaining;
                DragonState.setState(DragonState.SPAWNING);
                plugin.getMessageManager().sendMessageType(MessageType.SPAWNING);
            }
        } else if (DragonState.getState() == DragonState.SPAWNING && --loop <= 0) {
            DragonState.setState(DragonState.ALIVE);
            plugin.getMessageManager().sendMessageType(MessageType.REGENERATED);
        }
    }
}
