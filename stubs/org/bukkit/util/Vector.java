// Stand-in for the Bukkit API (stubs/), not the real server.
package org.bukkit.util;

public record Vector(double x, double y, double z) {
    public Vector multiply(int factor) {
        return new Vector(x * factor, y * factor, z * factor);
    }
}
