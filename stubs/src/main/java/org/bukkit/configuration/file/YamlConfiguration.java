// Stand-in for the Bukkit API: a YAML file's values, parsed by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private Map<String, Object> values = Map.of();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (FileReader reader = new FileReader(file)) {
            Map<String, Object> values = new Yaml().load(reader);
            if (values != null) config.values = values;
        } catch (IOException e) {
            // Throws here; Bukkit's loadConfiguration logs the error and returns an empty
            // configuration.
            throw new UncheckedIOException(e);
        }
        return config;
    }

    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }
}
