package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.util.Vector;

// Stand-in for Bukkit's Entity.
public class Entity {

    private final UUID id = UUID.randomUUID();
    private final PersistentDataContainer data = new PersistentDataContainer();
    private final Location location;
    private Vector velocity;

    public Entity(Location location) { this.location = location; }

    public UUID getUniqueId() { return id; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    /**
     * Returns the very Vector last set, or null before any set; Bukkit gives a fresh copy.
     */
    public Vector getVelocity() { return velocity; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    public PersistentDataContainer getPersistentDataContainer() { return data; }
}
