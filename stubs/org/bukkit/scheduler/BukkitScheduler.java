package org.bukkit.scheduler;

import java.util.ArrayList;

import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for Bukkit's BukkitScheduler: the tasks queued for the next tick.
public class BukkitScheduler extends ArrayList<Runnable> {

    public void runTask(JavaPlugin plugin, Runnable task) { add(task); }
    public void tick() { for (int n = size(); n > 0; n--) remove(0).run(); }
}
