// Stand-in for the Bukkit API (stubs/), not the real server: it hands out the one Server.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Entity getEntity(UUID id) {
        return server.getEntity(id);
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    /**
     * Gives the Server, not a PluginManager.
     */
    public static Server getPluginManager() {
        return server;
    }

    public static Server getScheduler() {
        return server;
    }
}
