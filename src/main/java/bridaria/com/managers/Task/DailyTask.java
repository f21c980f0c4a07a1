/*
 * Gives the milliseconds until the next time.hour in local time: today's if it is still ahead,
 * otherwise tomorrow's, so the result is above zero and at most one day.
 */
package bridaria.com.managers.Task;

import bridaria.com.Main;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;

public class DailyTask {

    public static long getTimeRemaining() {
        LocalDateTime now = LocalDateTime.now(), next = now.with(LocalTime.parse(Main.getInstance().getConf().getString("time.hour")));
        return Duration.between(now, next.isAfter(now) ? next : next.plusDays(1)).toMillis();
    }
}
