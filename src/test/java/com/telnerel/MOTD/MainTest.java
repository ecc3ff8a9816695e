/*
 * Drives the plugin through the stub server with console lines and checks the exact lines it
 * prints. Each start() call builds a new server on the same temporary plugins folder, so a later
 * call in one test reads what the plugin saved there, which is how the tests check what survives a
 * restart.
 */
package com.telnerel.MOTD;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	
	/** Starts the server on the same plugins folder, runs the console lines and gives what it printed. */
	List<String> start(String... lines) throws Exception {
		// Assertions compare whole lists, so any extra or missing line fails.
		List<String> out = new ArrayList<>();
		Server server = new Server(out::add);
		server.load(getClass().getClassLoader(), plugins.getRoot());
		for (String line : lines) {
			server.run(line);
		}
		return out;
	}
	
	@Test
	public void setMotdIsPingedAndKeptOverARestart() throws Exception {
		// Each word is followed by a space, so "Hello world" comes back prefixed with a colour
		// code and ending in a space.
		assertEquals(Arrays.asList("A Minecraft Server", "The MOTD has been changed to \u00a77Hello world ", "\u00a77Hello world "),
				start("ping", "setmotd Hello world", "ping", "stop"));
		assertEquals(Arrays.asList("\u00a77Hello world "), start("ping"));
	}
	
	@Test
	public void bareSetMotdClearsIt() throws Exception {
		assertEquals(Arrays.asList("The MOTD has been changed to \u00a77Hi ", "You need to type a message!", "/setmotd <message>", "A Minecraft Server"),
				start("setmotd Hi", "setmotd", "ping"));
	}
	
	@Test
	public void colourIsPingedAndGrayAfterARestart() throws Exception {
		// Index 3 is the ping's line only if the two set commands together print three lines
		// before it.
		assertEquals("\u00a76Hi ", start("setmotd Hi", "setmotdcolor GOLD", "ping", "stop").get(3));
		assertEquals(Arrays.asList("\u00a77Hi "), start("ping"));
	}
	
	@Test
	public void unknownColourAndTwoWordsGiveTheUsage() throws Exception {
		assertEquals(Arrays.asList("That is not a supported color. A list of colors you can use are: black, aqua, dark_blue, dark_aqua, dark_red, gold, gray, dark_gray, indigo, green, dark_green, red, pink, dark_purple, yellow, and white.",
				"/setmotdcolor <color>", "/setmotdcolor <color>"), start("setmotdcolor purple", "setmotdcolor dark red"));
	}
}
