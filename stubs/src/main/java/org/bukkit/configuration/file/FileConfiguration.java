// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.configuration.MemorySection;

public abstract class FileConfiguration extends MemorySection {
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.writeString(file.toPath(), saveToString());
	}

	public void load(File file) throws IOException {
		loadFromString(Files.readString(file.toPath()));
	}

	public abstract String saveToString();

	public abstract void loadFromString(String contents);
}
