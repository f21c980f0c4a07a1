package bridaria.com.managers.Task;

import bridaria.com.Main;

import java.time.DayOfWeek;
import java.time.LocalDateTime;

public class WeeklyTask {

    // The next daily spawn, moved on to time.day.
    public static long getTimeRemaining() {
        long daily = DailyTask.getTimeRemaining();
        int dailyDay = LocalDateTime.now().plusNanos(daily * 1_000_000).getDayOfWeek().getValue();
        int day = DayOfWeek.valueOf(Main.getInstance().getConf().getString("time.day")).getValue();
        return daily + (day - dailyDay + 7) % 7 * 86_400_000L;
    }
}
