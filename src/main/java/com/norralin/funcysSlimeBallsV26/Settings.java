/*
 * Reads the plugin's config into public fields that the listener reads on every event, and keeps
 * messages.yml for player-facing text. reload() reassigns the fields on the same object, so
 * anything holding this instance sees the new values without being rebuilt. The constructor calls
 * it once, so the fields are filled before first use. The message getters translate '&' color
 * codes and fall back to built-in defaults.
 */
package com.norralin.funcysSlimeBallsV26;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Settings {

    public enum WorldMode { BLACKLIST, WHITELIST }

    private final JavaPlugin plugin;
    private FileConfiguration messages;

    public boolean stopOnGroundWhenSlowEnabled;
    public double stopOnGroundHorizontalThreshold;
    public double stopOnGroundVerticalThreshold;

    public boolean enabled;

    public WorldMode worldMode;
    /**
     * World names are compared exactly and case-sensitively against World.getName().
     */
    public Set<String> worldList;

    public boolean requirePermission;
    public String permissionNode;

    public boolean cooldownEnabled;
    /**
     * Milliseconds, compared in the listener against differences of System.currentTimeMillis.
     */
    public long cooldownMs;

    public boolean consumeItem;

    public boolean applySlowness;
    /**
     * Server ticks; the default of 60 is three seconds at 20 ticks per second.
     */
    public int slowDurationTicks;
    /**
     * Zero-based level, so the default of 1 gives Slowness II.
     */
    public int slowAmplifier;

    public boolean bounceEnabled;
    /**
     * Multiplier on the velocity after each bounce; 0.90 keeps 90 percent of the speed.
     */
    public double bounceDamping;
    /**
     * A bounce whose damped speed is below this ends the chain.
     */
    public double minSpeed;

    public boolean killSmallYEnabled;
    /**
     * After damping, a vertical speed below this magnitude is set to zero.
     */
    public double yThreshold;

    public Settings(JavaPlugin plugin) {
        this.plugin = plugin;
        reload();
    }

    public void reload() {
        plugin.reloadConfig();
        FileConfiguration c = plugin.getConfig();

        enabled = c.getBoolean("settings.enabled", true);

        // Only the text WHITELIST, in any case, selects whitelist mode; a missing key, a typo or
        // any other value gives BLACKLIST.
        worldMode = "WHITELIST".equalsIgnoreCase(c.getString("settings.world_mode", "BLACKLIST")) ? WorldMode.WHITELIST : WorldMode.BLACKLIST;
        // A missing key yields an empty set.
        worldList = new HashSet<>(c.getStringList("settings.worlds"));

        requirePermission = c.getBoolean("settings.require_permission", true);
        permissionNode = c.getString("settings.permission_node", "funcy.slimeball.use");

        cooldownEnabled = c.getBoolean("settings.cooldown.enabled", true);
        cooldownMs = c.getLong("settings.cooldown.ms", 750L);

        consumeItem = c.getBoolean("settings.consume_item", true);

        applySlowness = c.getBoolean("effects.apply_slowness", true);
        slowDurationTicks = c.getInt("effects.slowness_duration_ticks", 60);
        slowAmplifier = c.getInt("effects.slowness_amplifier", 1);

        bounceEnabled = c.getBoolean("physics.bounce_enabled", true);
        bounceDamping = c.getDouble("physics.bounce_damping", 0.90);
        minSpeed = c.getDouble("physics.min_speed", 0.15);

        killSmallYEnabled = c.getBoolean("physics.kill_small_vertical_bounce.enabled", true);
        yThreshold = c.getDouble("physics.kill_small_vertical_bounce.y_threshold", 0.08);

        // messages.yml
        File f = new File(plugin.getDataFolder(), "messages.yml");
        // Loaded from the data folder; when a key is absent there, msg uses the default passed by
        // the getter.
        messages = YamlConfiguration.loadConfiguration(f);
    }

    public boolean isWorldAllowed(World world) {
        String name = world.getName();
        boolean contains = worldList.contains(name);
        // Blacklist mode allows worlds that are not listed, and whitelist mode allows only listed
        // ones. With an empty list, blacklist mode allows every world and whitelist mode allows
        // none.
        return worldMode == Settings.WorldMode.BLACKLIST ? !contains : contains;
    }

    private String msg(String path, String def) {
        return color(messages.getString(path, def));
    }

    private String color(String s) {
        // Turns '&' codes such as &c into the section-sign codes that chat understands.
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    public String msgNoPermission() { return msg("no_permission", "&cNo permission."); }
    /**
     * The placeholder is replaced after coloring. With a 750 ms cooldown and 200 ms elapsed, the
     * listener passes 550, which gives "Wait 550ms." in yellow by default.
     */
    public String msgCooldown(long ms) { return msg("cooldown", "&eWait {time}ms.").replace("{time}", String.valueOf(ms)); }
    public String msgDisabledWorld() { return msg("disabled_world", "&cDisabled in this world."); }
    public String msgReloaded() { return msg("reloaded", "&aReloaded."); }
}
