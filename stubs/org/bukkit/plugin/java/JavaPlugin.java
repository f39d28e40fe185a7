/* Stand-in for the Bukkit API: a plug-in's main class, with the commands its plugin.yml declares. */
package org.bukkit.plugin.java;

import java.util.HashMap;

import org.bukkit.command.Command;

public abstract class JavaPlugin {
	public final HashMap<String, Command> befehle = new HashMap<>();

	public void onEnable() {
	}

	public Command getCommand(String name) {
		return befehle.get(name);
	}
}
