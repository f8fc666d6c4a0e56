// Stand-in for the Bukkit server API: only what BetterElytra and the stand-in server use.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A plug-in's settings, read from and written to a YAML file. */
public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public static FileConfiguration load(File file) {
        FileConfiguration config = new FileConfiguration();
        try (InputStream in = new FileInputStream(file)) {
            Map<String, Object> loaded = new Yaml().load(in);
            if (loaded != null) {
                config.values.putAll(loaded);
            }
        } catch (IOException e) {
            // A missing or unreadable file throws here, whereas Bukkit's
            // YamlConfiguration.loadConfiguration returns an empty configuration.
            throw new UncheckedIOException(e);
        }
        return config;
    }

    public void save(File file) {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(values, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A new list of the numbers under that key; empty when there are none. */
    public List<Integer> getIntegerList(String path) {
        List<Integer> list = new ArrayList<Integer>();
        Object value = values.get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                // A string in the list throws ClassCastException here, whereas Bukkit's
                // getIntegerList parses numeric strings and skips others.
                list.add(((Number) item).intValue());
            }
        }
        return list;
    }

    /** The setting's value, false when it is missing. */
    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }
}
