/*
 * Loads a YAML file from the plug-in's data folder, first copying the bundled resource of the same
 * name there when the file is absent, and answers typed lookups with fallback defaults. load must
 * run before any getter, because configuration stays null until then and every getter would throw
 * a NullPointerException.
 */
package cz.velnetec.jumppads.handlers;

import cz.velnetec.jumppads.JumpPads;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigHandler {

    private final JumpPads main;
    private final String fileName;
    private YamlConfiguration configuration;

    public ConfigHandler(JumpPads main, String fileName) {
        this.main = main;
        this.fileName = fileName;
    }

    public void load() {
        File file = new File(main.getDataFolder(), fileName);
        if (!file.exists()) {
            main.saveResource(fileName, false);
        }
        configuration = YamlConfiguration.loadConfiguration(file);
    }

    public YamlConfiguration getConfiguration() {
        return configuration;
    }

    public String getString(String path, String def) {
        return configuration.getString(path, def);
    }

    public int getInt(String path, int def) {
        return configuration.getInt(path, def);
    }

    public List<String> getStringList(String path, List<String> def) {
        List<String> list = configuration.getStringList(path);
        // An absent path and a present but empty list both give def.
        return list.isEmpty() ? def : list;
    }
}
