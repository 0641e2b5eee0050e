// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * A plug-in's main class; the server initializes it before onEnable.
 */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private String name;
	private File dataFolder;
	private FileConfiguration config;

	public final void initialize(Server server, String name, File dataFolder) {
		this.server = server;
		this.name = name;
		this.dataFolder = dataFolder;
	}

	@Override
	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	/**
	 * config.yml in the data folder, read once.
	 */
	public FileConfiguration getConfig() {
		if (config == null)
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			System.out.println("Could not save config.yml of " + name + ": " + e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
