// Stand-in for the Minecraft server (stubs/), not the real one: its console. It loads the plug-in
// from plugin.yml as the server does, enables it, then runs the lines that PLAN.md lists.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public final class Console {
    public static void main(String[] args) throws Exception {
        load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.print(execute(line));
        }
    }

    /** Starts a new server with the plug-in that plugin.yml names, enabled. */
    public static Plugin load() throws Exception {
        // Reads only main, name and each command's aliases and usage from plugin.yml; the real
        // loader also reads keys such as version and permissions, and it fails when no version is
        // given.
        Map<String, Object> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
        Bukkit.server = new Server();
        Plugin plugin = (Plugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        Bukkit.server.plugins.put((String) description.get("name"), plugin);
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, command) ->
                Bukkit.server.commands.add(new Command(name, (List<String>) command.getOrDefault("aliases", List.of()),
                        (String) command.getOrDefault("usage", "/" + name))));
        plugin.onEnable();
        return plugin;
    }

    /** Runs one console line and gives back what it prints. */
    public static String execute(String line) {
        Server server = Bukkit.server;
        String[] words = line.trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        try {
            switch (words[0]) {
                case "" -> { }
                case "join" -> server.players.put(words[1], new Player(words[1], words.length > 2 && words[2].equals("op")));
                case "quit" -> server.players.remove(words[1]);
                case "move" -> server.players.get(words[1]).teleport(new Location(Double.parseDouble(words[2]),
                        Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                case "mode" -> server.players.get(words[1]).setGameMode(GameMode.valueOf(words[2].toUpperCase()));
                case "kill" -> server.entities.get(UUID.fromString(words[1])).remove();
                case "tick" -> {
                    // Each tick runs every task once, in order, whatever delay and period it was
                    // scheduled with; the real scheduler waits out the delay and then runs the
                    // task every period ticks.
                    for (int tick = words.length > 1 ? Integer.parseInt(words[1]) : 1; tick > 0; tick--) {
                        for (Runnable task : server.tasks) {
                            try {
                                task.run();
                            } catch (RuntimeException error) {
                                out.append("error: ").append(error).append('\n');
                            }
                        }
                    }
                }
                case "list" -> {
                    for (Player player : server.players.values()) {
                        out.append(player).append('\n');
                    }
                    for (Entity entity : server.entities.values()) {
                        out.append(entity).append('\n');
                    }
                }
                case "tab" -> {
                    List<String> offered = command(words, 1).tabComplete(server.players.get(words[1]), words[2].substring(1),
                            Arrays.copyOfRange(words, 3, words.length));
                    out.append(offered == null ? "" : String.join(" ", offered)).append('\n');
                }
                default -> out.append(command(words, 0).execute(server.players.get(words[0]), words[1].substring(1),
                        Arrays.copyOfRange(words, 2, words.length)));
            }
        } catch (RuntimeException error) {
            out.append("error: ").append(error).append('\n');
        }
        return out.toString();
    }

    /** The command that "NAME /COMMAND" at words[at] names, typed by an online player. */
    private static Command command(String[] words, int at) {
        Command command = Bukkit.server.getCommand(words[at + 1].substring(1));
        if (Bukkit.server.getPlayer(words[at]) == null || command == null || !words[at + 1].startsWith("/")) {
            throw new IllegalArgumentException("no such player or command: " + String.join(" ", words));
        }
        return command;
    }
}
