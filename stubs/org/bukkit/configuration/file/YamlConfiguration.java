// Stand-in for the Bukkit/Spigot API (see the README).
// Reads the file with SnakeYAML and answers dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private Map<?, ?> root = new HashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (InputStream in = new FileInputStream(file)) {
            Map<?, ?> map = new Yaml().load(in);
            if (map != null) {
                config.root = map;
            }
        } catch (Exception e) {
            // Every failure, a missing file included, is printed to standard error here, while
            // Bukkit skips a missing file silently.
            System.err.println("Cannot load " + file + ": " + e);
        }
        return config;
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public String getString(String path, String def) {
        Object value = get(path);
        return value == null ? def : value.toString();
    }

    public int getInt(String path, int def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    public long getLong(String path, long def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).longValue() : def;
    }

    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                // Every item is turned into a string here, maps and nulls included, whereas Bukkit
                // keeps only strings and primitive wrappers.
                list.add(String.valueOf(item));
            }
        }
        return list;
    }
}
