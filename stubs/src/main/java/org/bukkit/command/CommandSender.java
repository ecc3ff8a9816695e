// Stand-in for the Bukkit API: whoever sent a command.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
