/*
 * spawn always builds a Snowball, whatever class is asked for, unlike Bukkit.
 */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Snowball;

// Stand-in for Bukkit's World.
public class World {

    private final String name;
    private final List<Entity> entities = new ArrayList<>();

    public World(String name) { this.name = name; }

    public String getName() { return name; }
    public List<Entity> getEntities() { return entities; }

    public <T extends Entity> T spawn(Location location, Class<T> type, Consumer<T> init) {
        T entity = type.cast(new Snowball(location));
        init.accept(entity);
        entities.add(entity);
        return entity;
    }
}
