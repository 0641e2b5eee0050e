// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.MemorySection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A configuration read from and written to YAML; a missing file reads as an empty one.
 */
public class YamlConfiguration extends FileConfiguration {
	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(toMap(this));
	}

	@Override
	public void loadFromString(String contents) {
		if (new Yaml().load(contents) instanceof Map<?, ?> m)
			read(this, "", m);
	}

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration c = new YamlConfiguration();
		try {
			if (file.exists())
				c.load(file);
		} catch (IOException | RuntimeException e) {
			System.out.println("Cannot load " + file + ": " + e);
		}
		return c;
	}

	private static Map<String, Object> toMap(MemorySection s) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (String key : s.getKeys(false))
			m.put(key, s.get(key) instanceof MemorySection sub ? toMap(sub) : s.get(key));
		return m;
	}

	private static void read(MemorySection s, String prefix, Map<?, ?> m) {
		for (Map.Entry<?, ?> e : m.entrySet()) {
			String path = prefix + e.getKey();
			if (e.getValue() instanceof Map<?, ?> sub) {
				s.createSection(path);
				read(s, path + ".", sub);
			} else
				s.set(path, e.getValue());
		}
	}
}
