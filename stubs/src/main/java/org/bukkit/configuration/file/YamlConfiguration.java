// Stand-in for Bukkit's YamlConfiguration (not the real Bukkit): loads YAML through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** The file's values; a missing file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return loadConfiguration(reader);
        } catch (FileNotFoundException e) {
            return new YamlConfiguration();
        } catch (IOException e) {
            e.printStackTrace();
            return new YamlConfiguration();
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        // Malformed YAML throws out of this stub, while Bukkit logs it and returns an empty
        // configuration.
        Object data = new Yaml().load(reader);
        if (data instanceof Map) {
            config.addValues((Map<?, ?>) data);
        }
        return config;
    }
}
