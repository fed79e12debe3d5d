// Stand-in for the Bukkit API (stubs/), not the real server: a plug-in's command, which also
// plays the part of the real PluginCommand.
package org.bukkit.command;

import java.util.List;

public class Command {
    private final String name;
    private final List<String> aliases;
    private final String usage;
    private CommandExecutor executor;
    private TabCompleter completer;

    public Command(String name, List<String> aliases, String usage) {
        this.name = name;
        this.aliases = aliases;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    /** Whether the label names this command or one of its aliases. */
    public boolean isCalled(String label) {
        return name.equals(label) || aliases.contains(label);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    public List<String> tabComplete(CommandSender sender, String label, String[] args) {
        return completer == null ? null : completer.onTabComplete(sender, this, label, args);
    }

    /** Runs the executor; when it gives false, the usage, as the server tells the sender. */
    public String execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args) ? "" : usage.replace("<command>", label) + "\n";
    }
}
