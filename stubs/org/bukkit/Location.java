// Stand-in for the Bukkit API (stubs/), not the real server: a place in the one world.
package org.bukkit;

public record Location(double x, double y, double z) {
    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
