// Stand-in for a Minecraft server, not the real one: it loads one plugin jar, hands it console commands
// and server list pings, and stops it on "stop" or at the end of input.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final PluginManager pluginManager = new PluginManager();
	final CommandSender console;
	Map<String, Map<String, String>> commands;
	JavaPlugin plugin;
	
	public Server(CommandSender console) {
		this.console = console;
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public void load(ClassLoader loader, File plugins) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.server = this;
		plugin.dataFolder = new File(plugins, (String) description.get("name"));
		plugin.onEnable();
	}
	
	/** Runs one console line; false once the server has stopped. */
	public boolean run(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ");
		Map<String, String> command = commands.get(words[0]);
		if (line.equals("stop")) {
			plugin.onDisable();
			return false;
		} else if (line.equals("ping")) {
			// Unlike Bukkit, whose ping event also carries the client's address and player counts,
			// this stub's event holds only the MOTD, here starting from a fixed text.
			ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
			pluginManager.callEvent(event);
			console.sendMessage(event.getMotd());
		} else if (command == null) {
			console.sendMessage("Unknown command: " + words[0]);
		} else if (!plugin.onCommand(console, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			console.sendMessage(command.get("usage").replace("<command>", words[0]));
		}
		return true;
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out::println);
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }), new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (server.run(in.hasNextLine() ? in.nextLine() : "stop")) {
		}
	}
}
