package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API: the top-level keys of a YAML file, read and written by SnakeYAML.
 */
public class YamlConfiguration {
	
	private final Map<String, Object> values = new LinkedHashMap<>();
	
	/**
	 * Reads the file; a missing or unreadable file gives an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration conf = new YamlConfiguration();
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				Map<String, Object> read = new Yaml().load(in);
				if (read != null) {
					conf.values.putAll(read);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return conf;
	}
	
	/**
	 * Returns the number at the key as a double, or 0.0 when there is none.
	 */
	public double getDouble(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
	}
	
	public void set(String path, Object value) {
		values.put(path, value);
	}
	
	/**
	 * Writes the values to the file as block YAML.
	 */
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(values, out);
		}
	}
	
}
