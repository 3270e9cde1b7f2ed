package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit's YamlConfiguration, read with SnakeYAML; an unreadable file reads as empty.
public class YamlConfiguration extends FileConfiguration {

    private YamlConfiguration(Map<?, ?> root) { super(root); }

    public static YamlConfiguration loadConfiguration(File file) {
        try {
            // Bad YAML throws here, unlike Bukkit.
            return new YamlConfiguration(new Yaml().load(Files.readString(file.toPath())));
        } catch (IOException e) {
            return new YamlConfiguration(null);
        }
    }
}
