/*
 * Holds a player together with a damage total and a rank, set once in the constructor and only
 * read back.
 */
package bridaria.com.managers;

import org.bukkit.entity.Player;

public class TopPlayer {

    private final Player player;
    private final Double damage;
    private final int rank;

    public TopPlayer(Player player, Double damage, int rank) {
        this.player = player;
        this.damage = damage;
        this.rank = rank;
    }

    public Player getPlayer() { return player; }
    public Double getDamage() { return damage; }
    public int getRank() { return rank; }
}
