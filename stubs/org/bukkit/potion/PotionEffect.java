// Stand-in for the Bukkit API (stubs/), not the real server.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier) {
}
