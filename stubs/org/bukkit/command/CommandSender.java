// Stand-in for the Bukkit API (stubs/), not the real server.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
    boolean isOp();

    String getName();

    Server getServer();
}
