/*
 * String helpers that turn & colour codes into § codes and broadcast a line padded toward the
 * centre of chat.
 */
package bridaria.com.utils;

import org.bukkit.Bukkit;

public class Utils {

    public static String colorize(String message) {
        return message.replaceAll("(?i)&([0-9a-fk-or])", "§$1");
    }

    public static String translateHexColorCodes(String message) {
        return message.replaceAll("&#" + "([0-9a-fA-F])".repeat(6), "§x§$1§$2§$3§$4§$5§$6");
    }

    // Chat's centre is at 154 px, a character 6 px wide, a space 4 px.
    public static void sendCenteredBroadcast(String message) {
        // Colour codes are stripped before measuring. "Hi 400.0" is 8 characters, so the half
        // width is 24 px, and (154 - 24) / 4 gives 32 spaces.
        int halfWidth = message.replaceAll("§.", "").length() * 3;
        Bukkit.broadcastMessage(" ".repeat(Math.max(0, (154 - halfWidth) / 4)) + message);
    }
}
