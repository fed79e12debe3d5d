// Stand-in for the Bukkit API (stubs/), not the real server.
package org.bukkit.util;

public record Vector(double x, double y, double z) {
}
