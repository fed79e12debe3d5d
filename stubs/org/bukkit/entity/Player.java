// Stand-in for the Bukkit API (stubs/), not the real server: an online player's state in memory.
package org.bukkit.entity;

import java.util.Set;
import java.util.TreeSet;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffectType;

public class Player extends LivingEntity implements CommandSender {
    private final String name;
    private final boolean op;
    private GameMode gameMode = GameMode.SURVIVAL;
    /** The names of the players who do not see this one. */
    private final Set<String> hiddenFrom = new TreeSet<>();

    public Player(String name, boolean op) {
        // The type is null here, while a real player's type is PLAYER.
        super(null, new Location(0, 64, 0), 20);
        this.name = name;
        this.op = op;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public Server getServer() {
        return Bukkit.getServer();
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    /**
     * A player may hide from himself here; the real server ignores that.
     */
    public void hidePlayer(Player player) {
        player.hiddenFrom.add(name);
    }

    public void showPlayer(Player player) {
        player.hiddenFrom.remove(name);
    }

    @Override
    public String toString() {
        return "player=" + name + " op=" + op + " mode=" + gameMode.name().toLowerCase() + " at=" + location
                + " health=" + health + "/" + maxHealth + " air=" + remainingAir + "/" + maximumAir
                + " invisible=" + effects.contains(PotionEffectType.INVISIBILITY) + " invulnerable=" + invulnerable
                + " collidable=" + collidable + " hiddenFrom=" + hiddenFrom;
    }
}
