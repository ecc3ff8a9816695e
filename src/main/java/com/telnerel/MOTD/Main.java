/*
 * Replaces the server-list message of the day with stored text shown after a color code, and lets
 * command senders change both the text and the color. The text is read from the config key
 * saved.MOTD on enable and written back on disable, while the color is kept only in memory.
 * Commands update the shared motd and colorPrefix fields, and each server-list ping reads them to
 * build the shown line.
 */
package com.telnerel.MOTD;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Code put in front of the text on every ping; it starts as the same code the gray case sets
	 * and is never written to the config, so each restart returns to it.
	 */
	String colorPrefix = "\u00a77";
	/**
	 * Empty means no override, so the ping handler leaves the server's own MOTD untouched.
	 */
	String motd = "";
	
	public void onEnable() {
		// Registers this instance as its own listener so onServerListPing receives ping events.
		getServer().getPluginManager().registerEvents(this, this);
		// Runs before the read below so default values are copied into the config and saved first.
		loadConfiguration();
		this.motd = this.getConfig().getString("saved.MOTD");
	}
	
	public void onDisable() {
		this.getConfig().set("saved.MOTD", motd);
		saveConfig();
	}
	
	public void loadConfiguration() {
		this.getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	@EventHandler
	public void onServerListPing(ServerListPingEvent event) {
		if (!"".equals(motd)) {
			event.setMotd(colorPrefix + motd);
		}
	}
	
	/**
	 * Handles two command names; returning false makes Bukkit show the command's usage, as on a
	 * wrong argument count, an unknown color, an empty setmotd or any other name.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("setmotdcolor")) {
			if (args.length == 1) {
				// Lowercasing makes color names case-insensitive, so "Dark_Red" selects dark_red;
				// each case stores a new prefix and echoes the current MOTD in that color.
				switch (args[0].toLowerCase()) {
				case "black":
					colorPrefix = "\u00a70";
					sender.sendMessage("You set the MOTD color to \u00a70black\u00a7r.");
					sender.sendMessage("The MOTD is now: " + colorPrefix + motd);
					return true;
				case "aqua":
					colorPrefix = "\u00a7B";
					sender.sendMessage("You set the MOTD color to \u00a7BAqua\u00a7r.");
					sender.sendMessage("The MOTD is now: " + colorPrefix + motd);
					return true;
				case "dark_blue":
					colorPrefix = "\u00a71";
					sender.sendMessage("You set the MOTD color to \u00a71Dark Blue\u00a7r.");
					sender.sendMessage("The MOTD is now: " + colorPrefix + motd);
					return true;
				case "dark_aqua":
					colorPrefix = "\u00a73";
					sender.sendMessage("You set the MOTD color to \u00a73Dark Aqua\u00a7r.");
					sender.sendMessage("The MOTD is now: " + colorPrefix + motd);
					return true;
				case "dark_red":
					colorPrefix = "\u00a74";
					sender.sendMessage("You set the MOTD color to \u00a74Dark Red\u00a7r.");
					sender.sendMessage("The MOTD is now: " + colorPrefix + motd);
					return true;
				case "gold":
					colorPrefix = "\u00a76";
					sender.sendMessage("You set the MOTD color to \u00a76Gold\u00a7r.");
					sender.sendMessage("The MOTD is now: " + colorPrefix + motd);
					return true;
				case "gray":
					colorPrefix = "\u00a77";
					sender.sendMessage("You set the MOTD color to \u00a77Gray\u00a7r.");
					sender.sendMessage("The MOTD is now: " + colorPrefix + motd);
					return true;
				case "dark_gray":
					colorPrefix = "\u00a78";
					sender.sendMessage("You set the MOTD color to \u00a78Dark Gray\u00a7r.");
					sender.sendMessage("The MOTD is now: " + colorPrefix + motd);
					return true;
				case "indigo":
					colorPrefix = "\u00a79";
					sender.sendMessage("You set the MOTD color to \u00a79Indigo\u00a7r.");
					sender.sendMessage("The MOTD is now: " + colorPrefix + motd);
					return true;
				case "green":
					colorPrefix = "\u00a7A";
					sender.sendMessage("You set the MOTD color to \u00a7AGreen\u00a7r.");
					sender.sendMessage("The MOTD is now: " + colorPrefix + motd);
					return true;
				case "dark_green":
					colorPrefix = "\u00a72";
					sender.sendMessage("You set the MOTD color to \u00a72Dark Green\u00a7r.");
					sender.sendMessage("The MOTD is now: " + colorPrefix + motd);
					return true;
				case "red":
					colorPrefix = "\u00a7C";
					sender.sendMessage("You set the MOTD color to \u00a7CRed\u00a7r.");
					sender.sendMessage("The MOTD is now: " + colorPrefix + motd);
					return true;
				case "pink":
					colorPrefix = "\u00a7D";
					sender.sendMessage("You set the MOTD color to \u00a7DPink\u00a7r.");
					sender.sendMessage("The MOTD is now: " + colorPrefix + motd);
					return true;
				case "dark_purple":
					colorPrefix = "\u00a75";
					sender.sendMessage("You set the MOTD color to \u00a75Dark Purple\u00a7r.");
					sender.sendMessage("The MOTD is now: " + colorPrefix + motd);
					return true;
				case "yellow":
					colorPrefix = "\u00a7E";
					sender.sendMessage("You set the MOTD color to \u00a7EYellow\u00a7r.");
					sender.sendMessage("The MOTD is now: " + colorPrefix + motd);
					return true;
				case "white":
					colorPrefix = "\u00a7F";
					sender.sendMessage("You set the MOTD color to \u00a7FWhite\u00a7r.");
					sender.sendMessage("The MOTD is now: " + colorPrefix + motd);
					return true;
				default:
					sender.sendMessage("That is not a supported color. A list of colors you can use are: black, aqua, dark_blue, dark_aqua, dark_red, gold, gray, dark_gray, indigo, green, dark_green, red, pink, dark_purple, yellow, and white.");
					return false;
				}
			} else {
				return false;
			}
		}
		if (cmd.getName().equalsIgnoreCase("setmotd")) {
			// Cleared before the argument check, so a call without words still empties the MOTD
			// and pings stop overriding the server's own.
			motd = "";
			if (args.length > 0) {
				for (int i = 0; i < args.length; i++) {
					// Joins the words with single spaces and keeps a trailing one: args Hello and
					// world give "Hello world ".
					motd = motd + args[i] + " ";
				}
				sender.sendMessage("The MOTD has been changed to " + colorPrefix + motd);
				return true;
			} else {
				sender.sendMessage("You need to type a message!");
				return false;
			}
		}
		return false;
	}
	
}
