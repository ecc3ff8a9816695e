// Stand-in for the Bukkit API: a YAML file whose values are kept nested under dotted paths.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	final File file;
	final Map<String, Object> defaults;
	Map<String, Object> values = new LinkedHashMap<>();
	
	public FileConfiguration(File file, InputStream defaults) {
		this.file = file;
		this.defaults = new Yaml().load(defaults);
		try (InputStream in = new FileInputStream(file)) {
			values = new Yaml().load(in);
		} catch (FileNotFoundException e) {
			// A first start: the file is written by save().
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public FileConfiguration options() {
		return this;
	}
	
	public void copyDefaults(boolean copy) {
		if (copy) {
			copy(defaults, values);
		}
	}
	
	static void copy(Map<String, Object> from, Map<String, Object> to) {
		from.forEach((key, value) -> {
			if (value instanceof Map && to.get(key) instanceof Map) {
				copy((Map<String, Object>) value, (Map<String, Object>) to.get(key));
			} else {
				to.putIfAbsent(key, value);
			}
		});
	}
	
	/**
	 * Unlike Bukkit, which falls back to defaults for unset paths, this stub sees defaults only
	 * after copyDefaults(true).
	 */
	public String getString(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null ? null : value.toString();
	}
	
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = values;
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		// Bukkit removes a key set to null; this stub keeps it with a null value.
		section.put(keys[keys.length - 1], value);
	}
	
	public void save() {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(values, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
