// Stand-in for the Bukkit API (stubs/), not the real server: a living entity's state in memory.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
    private final double defaultMaxHealth;
    double maxHealth;
    double health;
    int maximumAir = 300;
    int remainingAir = 300;
    private boolean ai = true;
    boolean collidable = true;
    final Set<PotionEffectType> effects = new HashSet<>();

    public LivingEntity(EntityType type, Location location, double maxHealth) {
        super(type, location);
        this.defaultMaxHealth = this.maxHealth = this.health = maxHealth;
    }

    public void setAI(boolean ai) {
        this.ai = ai;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    public void setMaxHealth(double maxHealth) {
        this.maxHealth = maxHealth;
    }

    public void resetMaxHealth() {
        maxHealth = defaultMaxHealth;
    }

    public double getHealth() {
        return health;
    }

    /**
     * Takes any value; the real setHealth throws when health is outside 0 to the max health.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public int getMaximumAir() {
        return maximumAir;
    }

    public void setMaximumAir(int maximumAir) {
        this.maximumAir = maximumAir;
    }

    public int getRemainingAir() {
        return remainingAir;
    }

    public void setRemainingAir(int remainingAir) {
        this.remainingAir = remainingAir;
    }

    /**
     * Keeps only the type, so duration and amplifier are ignored and the effect never wears off.
     */
    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        effects.add(effect.type());
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public void setCollidable(boolean collidable) {
        this.collidable = collidable;
    }

    @Override
    String health() {
        return " health=" + health + "/" + maxHealth + " ai=" + ai;
    }
}
