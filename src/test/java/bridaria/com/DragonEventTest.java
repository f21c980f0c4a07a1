/*
 * Runs Example once before all tests with console output captured, then checks the printed fight
 * and calls the message manager and the weekly timer directly. printed returns the capture and
 * empties it, so each test sees only its own output, while all tests share the plugin and the
 * static state that run leaves.
 */
package bridaria.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bridaria.com.managers.Task.WeeklyTask;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalDateTime;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class DragonEventTest {

    static final ByteArrayOutputStream console = new ByteArrayOutputStream();
    static String example;

    @BeforeClass
    public static void runExample() throws Exception {
        System.setOut(new PrintStream(console, true, "UTF-8"));
        // Adds a sound named silent set to none, and one named unknown with an unknown name,
        // volume 0.5 and pitch 2.
        Example.main(new String[] {"silent: none", "unknown: NO_SUCH;0.5;2"});
        example = printed();
    }

    static String printed() throws Exception {
        String text = console.toString("UTF-8");
        console.reset();
        return text;
    }

    @Test
    public void exampleShowsEveryEventInOrder() {
        // A countdown line of one or two digits must come straight before a full-volume growl, and
        // some line must give the time to the next spawn in minutes or seconds.
        assertTrue(example.matches("(?s).*§c[1-9]\\d? s\nAlex hears ENTITY_ENDER_DRAGON_GROWL \\(1.0, 1.0\\)\n.*the next in §f\\d+[ms]\n.*"));
        int at = 0;
        for (String part : new String[] {"summon ender_dragon 0 128 0 {Health:400.0f}\n",
                "GROWL (1.0, 0.5)", "200.0 §ehealth\nAlex hears ENTITY_ENDER_DRAGON_HURT", "§eAlex §7(§bAlex§7) §f170 §7damage: §6Dragon Crown\n",
                "§f90 §7damage: §7Dragon Scale\n", "§f40 §7damage: none\nconsole: /say The dragon dropped 500 exp\n", "Kim hears ENTITY_ENDER_DRAGON_DEATH (1.0, 1.0)\nThe dragon drops 500 exp"}) {
            // Each search starts where the previous part was found, so the parts must appear in
            // this order.
            assertTrue(part, (at = example.indexOf(part, at)) > 0);
        }
        // Two pieces mean "is down to" was printed exactly once.
        assertEquals(2, example.split("is down to").length);
    }

    @Test
    public void weeklySpawnIsOnTheDayAtTheHour() {
        // Now is read before the remaining time, so now plus that time lands just before the
        // spawn. The extra second moves the result onto the spawn minute.
        LocalDateTime weekly = LocalDateTime.now().plusSeconds(1).plusNanos(WeeklyTask.getTimeRemaining() * 1_000_000);
        assertEquals(Main.getInstance().getConf().getString("time.hour") + "SUNDAY", weekly.toString().substring(11, 16) + weekly.getDayOfWeek());
    }

    @Test
    public void linesAreColouredCentredAndRunAfterAnUnknownTag() throws Exception {
        Main.getInstance().getMessageManager().announceFromConfig(List.of("[broadcast] &aHi &#FF0000<health>", "[nope]", "[command] say <exp>"));
        // The unknown [nope] tag prints nothing, yet the command after it still runs. <health>
        // becomes 400.0 and <exp> becomes 500 from the written config.
        assertEquals(" ".repeat(32) + "§aHi §x§F§F§0§0§0§0400.0\nconsole: /say 500\n", printed());
    }

    @Test
    public void soundFallsBackOnAnUnknownNameAndNoneIsSilent() throws Exception {
        Main.getInstance().getMessageManager().playSoundFromConfig("silent");
        Main.getInstance().getMessageManager().playSoundFromConfig("unknown");
        // Four lines, one per online player: silent plays nothing, and unknown falls back to the
        // orb pickup sound but keeps volume 0.5 and pitch 2.
        assertTrue(printed().matches("(\\w+ hears ENTITY_EXPERIENCE_ORB_PICKUP \\(0.5, 2.0\\)\n){4}"));
    }

    @Test
    public void damageAndDeathOutsideTheFightDoNothing() throws Exception {
        // After the example's death the state is WAITING, so hits totalling 500 and a death leave
        // xp at 0 and print nothing, which leaves the string as "0".
        assertEquals("0", Example.fight(500).getDroppedExp() + printed());
    }
}
