// Stand-in for the Bukkit API (stubs/), not the real server: an entity's state in memory.
package org.bukkit.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.Vector;

public class Entity {
    private final UUID id = UUID.randomUUID();
    private final EntityType type;
    Location location;
    boolean invulnerable;
    private Vector velocity = new Vector(0, 0, 0);
    private float fallDistance;
    private final Map<String, MetadataValue> tags = new LinkedHashMap<>();

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public UUID getUniqueId() {
        return id;
    }

    /**
     * Returns the Server, which plays the world here; the real getWorld returns a World.
     */
    public Server getWorld() {
        return Bukkit.getServer();
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Always moves and returns true; a real teleport can fail and return false.
     */
    public boolean teleport(Location to) {
        location = to;
        return true;
    }

    public boolean teleport(Entity to) {
        return teleport(to.getLocation());
    }

    public void remove() {
        getWorld().entities.remove(id);
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public float getFallDistance() {
        return fallDistance;
    }

    public void setFallDistance(float fallDistance) {
        this.fallDistance = fallDistance;
    }

    public void setMetadata(String key, MetadataValue value) {
        tags.put(key, value);
    }

    /** The health and AI of a living entity, for the console's list line. */
    String health() {
        return "";
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        tags.forEach((key, value) -> text.append(text.length() == 0 ? "" : ", ").append(key).append('=').append(value.asString()));
        return "entity=" + id + " type=" + type.getName() + " at=" + location + health() + " invulnerable=" + invulnerable + " tags={" + text + "}";
    }
}
