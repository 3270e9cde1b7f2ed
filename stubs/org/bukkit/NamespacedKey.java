package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for Bukkit's NamespacedKey.
public record NamespacedKey(JavaPlugin plugin, String key) {}
