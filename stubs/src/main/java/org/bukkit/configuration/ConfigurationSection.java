// Stand-in for Bukkit's ConfigurationSection (not the real Bukkit): nested values under dotted
// paths ("Rides.cup.x"), with an optional section of defaults that get() falls back to.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();
    protected ConfigurationSection defaults;

    private Object find(String path) {
        int dot = path.indexOf('.');
        Object value = values.get(dot < 0 ? path : path.substring(0, dot));
        if (dot < 0) {
            return value;
        }
        return value instanceof ConfigurationSection ? ((ConfigurationSection) value).find(path.substring(dot + 1)) : null;
    }

    public Object get(String path) {
        Object value = find(path);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    /** Sets the value, making the sections on the way; null removes it. */
    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            if (value == null) {
                values.remove(path);
            } else {
                values.put(path, value);
            }
            return;
        }
        Object section = values.get(path.substring(0, dot));
        if (!(section instanceof ConfigurationSection)) {
            if (value == null) {
                return;
            }
            section = new ConfigurationSection();
            values.put(path.substring(0, dot), section);
        }
        ((ConfigurationSection) section).set(path.substring(dot + 1), value);
    }

    /** Whether this section itself holds a value there (defaults do not count). */
    public boolean isSet(String path) {
        return find(path) != null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    /** The keys directly under this section; the plug-in asks for no deeper ones. */
    public Set<String> getKeys(boolean deep) {
        return new LinkedHashSet<String>(values.keySet());
    }

    /** Adds the values of nested maps, as YAML loads them, with each map as a section. */
    protected void addValues(Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Map) {
                ConfigurationSection section = new ConfigurationSection();
                section.addValues((Map<?, ?>) value);
                value = section;
            }
            values.put(String.valueOf(entry.getKey()), value);
        }
    }

    /** The values as nested maps, for YAML to write. */
    protected Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            map.put(entry.getKey(), value instanceof ConfigurationSection ? ((ConfigurationSection) value).toMap() : value);
        }
        return map;
    }
}
