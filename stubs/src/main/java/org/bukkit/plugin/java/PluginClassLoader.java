// Stand-in for Bukkit's plug-in class loader (not the real Bukkit): reads the plug-in's plugin.yml,
// loads the plug-in's own classes before the server's, so each loaded plug-in has statics of its
// own, and hands the new plug-in its server and data folder plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;

public class PluginClassLoader extends URLClassLoader {
    public final Map<String, Object> description;
    private final Server server;
    private final File dataFolder;
    JavaPlugin plugin;

    public PluginClassLoader(File file, Server server, File pluginsFolder) throws IOException {
        super(new URL[] {file.toURI().toURL()}, PluginClassLoader.class.getClassLoader());
        try (InputStream in = findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        this.server = server;
        this.dataFolder = new File(pluginsFolder, (String) description.get("name"));
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            try {
                return findClass(name);
            } catch (ClassNotFoundException e) {
                return super.loadClass(name, resolve);
            }
        }
    }

    void initialize(JavaPlugin javaPlugin) {
        javaPlugin.server = server;
        javaPlugin.dataFolder = dataFolder;
        javaPlugin.loader = this;
        plugin = javaPlugin;
    }
}
