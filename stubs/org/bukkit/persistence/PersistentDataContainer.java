/*
 * Values live only in this map, never in saved entity data as in Bukkit.
 */
package org.bukkit.persistence;

import java.util.HashMap;

import org.bukkit.NamespacedKey;

// Stand-in for Bukkit's PersistentDataContainer.
public class PersistentDataContainer extends HashMap<NamespacedKey, Object> {

    public <C> void set(NamespacedKey key, PersistentDataType<C> type, C value) { put(key, value); }
    public <C> boolean has(NamespacedKey key, PersistentDataType<C> type) { return type.type().isInstance(get(key)); }
    public <C> C get(NamespacedKey key, PersistentDataType<C> type) { return has(key, type) ? type.type().cast(get(key)) : null; }
    public <C> C getOrDefault(NamespacedKey key, PersistentDataType<C> type, C def) { return has(key, type) ? get(key, type) : def; }
}
