/*
 * Turns dragon event types into announcements, console commands and sounds read from config.
 * sendMessageType picks a language list and a sound path for the event. announceFromConfig then
 * runs each tagged line, filling placeholders through replacePlaceholder, and playSoundFromConfig
 * plays one sound to every online player. replacePlaceholder formats the time remaining from the
 * active daily or weekly task and inserts dragon stats. The plugin and dragon data sit in static
 * fields set by the constructor, so the newest instance's values are the ones every call uses.
 */
package bridaria.com.managers;

import bridaria.com.Main;
import bridaria.com.data.DragonData;
import bridaria.com.enums.DragonState;
import bridaria.com.enums.MessageType;
import bridaria.com.enums.time.TimeType;
import bridaria.com.listener.DragonListener;
import bridaria.com.managers.Task.DailyTask;
import bridaria.com.managers.Task.WeeklyTask;
import bridaria.com.utils.Utils;
import com.cryptomorin.xseries.XSound;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class MessageManager {

    /**
     * Config paths of the "NAME;VOLUME;PITCH" sound strings, one for each event, read by
     * playSoundFromConfig.
     */
    private final String SOUND_SPAWNING;
    private final String SOUND_DEATH;
    private final String SOUND_REGENERATED;
    private final String SOUND_HALFLIFE;
    /**
     * Static but assigned in the constructor, so building another MessageManager replaces the
     * plugin and dragon data for all instances.
     */
    private static Main plugin;
    private static DragonData dragonData;
    public MessageManager(DragonData dragonData, Main plugin) {
        this.dragonData = dragonData;
        this.plugin = plugin;
        this.SOUND_SPAWNING="dragon-data.advanced.Spawning.Sound";
        this.SOUND_DEATH="dragon-data.advanced.Death.Sound";
        this.SOUND_REGENERATED="dragon-data.advanced.Generated.Sound";
        this.SOUND_HALFLIFE="dragon-data.advanced.HalfLife.Sound";
    }

    /**
     * Each handled type announces its own MESSAGES.EVENTS list from the language file before
     * playing its sound. A type not covered by the switch does nothing.
     */
    public void sendMessageType(MessageType messageType){
        switch (messageType){
            case SPAWNING:
                announceFromConfig(plugin.getLang().getStringList("MESSAGES.EVENTS.SPAWNING"));
                playSoundFromConfig(SOUND_SPAWNING);

                break;
            case DEATH:
                announceFromConfig(plugin.getLang().getStringList("MESSAGES.EVENTS.DEATH"));
                playSoundFromConfig(SOUND_DEATH);

                break;
            case REGENERATED:
                announceFromConfig(plugin.getLang().getStringList("MESSAGES.EVENTS.REGENERATED"));
                playSoundFromConfig(SOUND_REGENERATED);

                break;
            case HALFLIFE:
                announceFromConfig(plugin.getLang().getStringList("MESSAGES.EVENTS.HALFLIFE"));
                playSoundFromConfig(SOUND_HALFLIFE);

                break;
        }
    }


    /**
     * actionData must be non-null. An empty list logs a warning and sends nothing.
     */
    public void announceFromConfig(List<String> actionData) {
        if (actionData.isEmpty()) {
            Bukkit.getLogger().warning("No se encontro ningun mensaje de spawneo");
            return;
        }

        List<TopPlayer> topPlayers = new ArrayList<>();
        final String Broadcast= "[broadcast]";
        final String Command= "[command]";
        final String Topmessage= "[TopsMessage]";


        // Obtener los tres primeros jugadores del Map
        Map<Player, Double> firstThree = DragonListener.getFirstThree();

        // Crear una lista de TopPlayer para facilitar la iteración
        int rank = 1; // El ranking comienza en 1
        // Ranks are handed out as 1, 2, 3 in the map's iteration order, so the ranking is only as
        // ordered as the map getFirstThree returns.
        for (Map.Entry<Player, Double> entry : firstThree.entrySet()) {
            Player p = entry.getKey();
            Double damage = entry.getValue();
            topPlayers.add(new TopPlayer(p, damage, rank));
            rank++;
        }
        // Recorrer las acciones restantes
        for (String action : actionData) {

            // The tag runs to the first space and the rest is the payload; a bare tag has none.
            if (!action.contains(" ")) action += " ";
            // The tag match is case-sensitive. For example, "[command] say hi" yields tag
            // "[command]" and payload "say hi". A bare "[broadcast]" gets a padding space and so
            // an empty payload.
            switch (action.substring(0,action.indexOf(" "))){
                case Broadcast:
                    String broadcast = action.substring(Broadcast.length() + 1);

                    // Placeholders are replaced first, then legacy colors and hex codes are
                    // translated, and the result is centered.
                    Utils.sendCenteredBroadcast (  Utils.translateHexColorCodes(Utils.colorize(replacePlaceholder(broadcast, dragonData)))   );


                    break;
                case Command:
                    String command = action.substring(Command.length() + 1);

                    // Runs with console permissions after placeholder substitution.
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), replacePlaceholder(command, dragonData));

                    break;
                case Topmessage:
                    // Sends one line per top player, so with no recorded damagers this tag sends
                    // nothing.
                    for(TopPlayer tp: topPlayers){
                        String rewardName= rewardnameFromConfig(tp.getRank());

                        // Rank-specific tags are filled before the shared placeholders. Damage is
                        // rounded to the nearest whole number, so 152.6 shows as "153".
                        String topmessage = action.substring(Topmessage.length() + 1)
                                .replace("<playername>", tp.getPlayer().getName())
                                .replace("<displayname>", tp.getPlayer().getDisplayName())
                                .replace("<rewardname>",rewardName)
                                .replace("<damage>",String.valueOf(Math.round(tp.getDamage())));

                        Utils.sendCenteredBroadcast(    Utils.translateHexColorCodes(Utils.colorize(replacePlaceholder(topmessage, dragonData)))     );

                    }
                    break;
                default:

                    // Any unknown tag is logged with its full line and skipped, and the loop moves
                    // on to the next line.
                    Bukkit.getLogger().warning("Acción incorrecta en la configuración 2.. " + action);
            }



        }
    }

    /**
     * Reads rewards.<rank>.reward-name from the main config, so rank 2 reads
     * rewards.2.reward-name. It returns "none" when the section, the rank key or the name is
     * missing or empty.
     */
    public static String rewardnameFromConfig(Integer rank) {

        String rewardKey = String.valueOf(rank);


        // Obtener la sección de recompensas
        ConfigurationSection rewardsSection = Main.getInstance().getConf().getConfigurationSection("rewards");


        if (rewardsSection != null && rewardsSection.contains(rewardKey)) {


            String rewardname = Main.getInstance().getConf().getString("rewards."+rewardKey+".reward-name");

            if (rewardname == null || rewardname.isEmpty()) {
                return "none";
            }

            return rewardname;
        } else {
            return "none";
        }
    }

    public final String replacePlaceholder(String message, DragonData dragonData) {


        long tiempoFaltante = 0;

        // Remaining time in milliseconds from the task matching the current schedule. Any other
        // time type leaves it at 0.
        switch (TimeType.getTime()) {
            case DAILY:
                tiempoFaltante =  DailyTask.getTimeRemaining();
                break;
            case WEEKLY:
                tiempoFaltante =  WeeklyTask.getTimeRemaining();
                break;
        }

        // Example: 90061000 ms gives 90061 s, 1501 min, 25 h and 1 day. The remainders are 1 s, 1
        // min and 1 h, which formats as "1d 01h 01m 1s".
        long segundosTotales = tiempoFaltante / 1000;
        long minutosTotales = segundosTotales / 60;
        long horasTotales = minutosTotales / 60;
        long dias = horasTotales / 24;

        long segundos = segundosTotales % 60;
        long minutos = minutosTotales % 60;
        long horas = horasTotales % 24;

        String tiempoFormateado;
        // The largest nonzero unit picks the format, and zero seconds are dropped, so 125 s gives
        // "2m 5s" and 0 gives "0s". Only the hours branch pads seconds to two digits.
        if (dias > 0) {
            tiempoFormateado = String.format("%dd %02dh %02dm%s", dias, horas, minutos, (segundos == 0 ? "" : " " + segundos + "s"));
        } else if (horas > 0) {
            tiempoFormateado = String.format("%dh %02dm", horas, minutos);
            if (segundos > 0) {
                tiempoFormateado += String.format(" %02ds", segundos);
            }
        } else if (minutos > 0) {
            tiempoFormateado = String.format("%dm%s", minutos, (segundos == 0 ? "" : " " + segundos + "s"));
        } else {
            tiempoFormateado = String.format("%ds", segundos);
        }


        // <time> becomes the countdown while waiting and the spawn loop value in seconds while
        // spawning. In any other state the tag is left unchanged.
        if (DragonState.getState() == DragonState.WAITING) {
            message = message.replaceAll("<time>", tiempoFormateado);
        } else if (DragonState.getState() == DragonState.SPAWNING) {
            message = message.replaceAll("<time>", SpawnTask.getLoop() + " s");
        }

        // replaceAll treats the tag as a regex, which is harmless here because the tags contain no
        // special characters.
        message = message.replaceAll("<name>", Utils.colorize(Utils.translateHexColorCodes(dragonData.getName())));
        message = message.replaceAll("<health>", String.valueOf(dragonData.getHealth()));
        message = message.replaceAll("<halflife>", String.valueOf(dragonData.getHealth() / 2));
        message = message.replaceAll("<exp>", String.valueOf(dragonData.getXpDrop()));

        return message;
    }

    /**
     * Reproduce un sonido desde un path en la configuración.
     *
     * @param path El path del sonido en la configuración.
     *             El valor esperado es algo como: "NOMBRE; VOLUMEN; PITCH"
     */
    public void playSoundFromConfig(String path) {
        // A missing path reads as "", and "NONE" in any case disables the sound.
        String soundValue = Main.getInstance().getConf().getString(path, "");
        if (soundValue.equalsIgnoreCase("NONE")) return;

        String[] soundData = soundValue.split(";");

        // This check only throws for a value made solely of separators, such as ";", because split
        // then drops every trailing empty part.
        if (soundData.length == 0) {
            throw new IllegalArgumentException("El path no existe o el valor está vacío.");
        }

        String soundName = soundData[0];
        // Missing volume or pitch defaults to 1.0, and a non-numeric value throws
        // NumberFormatException. For example, "NAME;2;0.5" gives volume 2 and pitch 0.5.
        float volume = soundData.length > 1 ? Float.parseFloat(soundData[1]) : 1.0f;
        float pitch = soundData.length > 2 ? Float.parseFloat(soundData[2]) : 1.0f;

        // getSound runs once per player, so a bad name logs one warning for each online player.
        for (Player p : Bukkit.getOnlinePlayers()) {
            // Reproducir el sonido con los valores obtenidos
            p.playSound(p.getLocation(), getSound(soundName).parseSound(), volume, pitch);
        }
    }

    /**
     * Looks up the sound by upper-cased enum name. Unknown names fall back to
     * ENTITY_EXPERIENCE_ORB_PICKUP and log a warning.
     */
    private static XSound getSound(String name) {
        XSound xsound;
        try {
            xsound = XSound.valueOf(name.toUpperCase()); // Asegurarse de que el sonido esté en mayúsculas
        } catch (IllegalArgumentException e) {
            xsound = XSound.valueOf("ENTITY_EXPERIENCE_ORB_PICKUP");
            Bukkit.getLogger().warning("Valor incorrecto en la configuración para el sonido de respawn. Se usará el valor por defecto (ENTITY_EXPERIENCE_ORB_PICKUP).");
        }
        return xsound;
    }

}
