package bridaria.com.managers.Task;

import bridaria.com.Main;

import java.time.DayOfWeek;
import java.time.LocalDateTime;

public class WeeklyTask {

    // The next daily spawn (a second past it gives its day), moved on to time.day.
    public static long getTimeRemaining() {
        long daily = DailyTask.getTimeRemaining();
        int dailyDay = LocalDateTime.now().plusSeconds(daily / 1000 + 1).getDayOfWeek().getValue();
        return daily + (DayOfWeek.valueOf(Main.getInstance().getConf().getString("time.day")).getValue() - dailyDay + 7) % 7 * 86_400_000L;
    }
}
