// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.command;

/**
 * A command named in a plug-in's plugin.yml, handed on to its executor.
 */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
