/*
 * Unlike Bukkit, add returns a new location here and clone returns this.
 */
package org.bukkit;

import org.bukkit.util.Vector;

// Stand-in for Bukkit's Location, here immutable.
public record Location(World getWorld, double x, double y, double z) {

    public Location clone() { return this; }
    public Location add(Vector v) { return new Location(getWorld, x + v.getX(), y + v.getY(), z + v.getZ()); }
    public Vector toVector() { return new Vector(x, y, z); }
}
