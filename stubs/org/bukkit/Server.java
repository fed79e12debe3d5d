// Stand-in for the Bukkit API (stubs/), not the real server: this one class plays the server,
// its one world, its plug-in manager and its scheduler, keeping their state in memory.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    public final Map<UUID, Entity> entities = new LinkedHashMap<>();
    final Map<String, Plugin> plugins = new HashMap<>();
    final List<Command> commands = new ArrayList<>();
    final List<Runnable> tasks = new ArrayList<>();

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public Entity getEntity(UUID id) {
        return entities.get(id);
    }

    public Entity spawnEntity(Location at, EntityType type) {
        Entity entity = type.isAlive() ? new LivingEntity(type, at, type.maxHealth) : new Entity(type, at);
        entities.put(entity.getUniqueId(), entity);
        return entity;
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public Command getCommand(String label) {
        for (Command command : commands) {
            if (command.isCalled(label)) {
                return command;
            }
        }
        return null;
    }

    /** Each repeating task runs once every tick, as a period of 0 or 1 asks. */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        Objects.requireNonNull(plugin, "Plugin cannot be null");
        tasks.add(task);
        return tasks.size();
    }
}
