// Stand-in for the Bukkit API (stubs/), not the real server.
package org.bukkit.plugin.java;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.plugin.Plugin;

/**
 * Built here by any constructor call; the real one requires its plugin class loader.
 */
public abstract class JavaPlugin implements Plugin, CommandExecutor, TabCompleter {
    @Override
    public void onEnable() {
    }

    public void onDisable() {
    }

    public Command getCommand(String name) {
        return Bukkit.getServer().getCommand(name);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        return null;
    }
}
