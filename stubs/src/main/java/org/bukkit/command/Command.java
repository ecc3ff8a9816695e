// Stand-in for the Bukkit API: a command as the server hands it to a plugin.
package org.bukkit.command;

public class Command {
	final String name;
	
	public Command(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
}
