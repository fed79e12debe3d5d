// Stand-in for the Bukkit API (stubs/), not the real server: a few types, with their max health
// as in the game (0 for a type that is not living).
package org.bukkit.entity;

public enum EntityType {
    ZOMBIE("zombie", 20), COW("cow", 10), CHICKEN("chicken", 4), IRON_GOLEM("iron_golem", 100),
    ARROW("arrow", 0), UNKNOWN(null, 0);

    private final String name;
    public final double maxHealth;

    EntityType(String name, double maxHealth) {
        this.name = name;
        this.maxHealth = maxHealth;
    }

    public String getName() {
        return name;
    }

    public boolean isAlive() {
        return maxHealth > 0;
    }
}
