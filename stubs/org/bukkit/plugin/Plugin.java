// Stand-in for the Bukkit API (stubs/), not the real server.
package org.bukkit.plugin;

public interface Plugin {
    void onEnable();
}
