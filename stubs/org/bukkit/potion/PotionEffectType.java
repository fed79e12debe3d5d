// Stand-in for the Bukkit API (stubs/), not the real server.
package org.bukkit.potion;

public class PotionEffectType {
    public static final PotionEffectType INVISIBILITY = new PotionEffectType();

    public PotionEffect createEffect(int duration, int amplifier) {
        return new PotionEffect(this, duration, amplifier);
    }
}
