package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

// Stand-in for Bukkit's Snowball; nothing here draws the item it shows.
public class Snowball extends Entity {

    private Player shooter;

    public Snowball(Location location) { super(location); }

    public void setItem(ItemStack item) {}
    public Player getShooter() { return shooter; }
    public void setShooter(Player shooter) { this.shooter = shooter; }
}
