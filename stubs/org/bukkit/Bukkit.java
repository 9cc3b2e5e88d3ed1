// Stand-in of the Bukkit API and server: starts the plug-in and runs typed commands.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static Map<String, Map<String, String>> commands;
	private static JavaPlugin plugin;

	public static void main(String[] operators) throws Exception {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.setDataFolder("plugins/" + description.get("name"));
		plugin.onLoad();
		plugin.onEnable();
		for (Scanner input = new Scanner(System.in); input.hasNextLine();) {
			String[] line = input.nextLine().split(" +", 2);
			if (line.length == 2) {
				dispatch(line[0].equals("console") ? System.out::println : new Player(line[0], Arrays.asList(operators).contains(line[0])), line[1]);
			}
		}
		plugin.onDisable();
	}

	public static void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		String label = words[0].substring(1);
		for (String name : commands.keySet()) {
			if (label.equalsIgnoreCase(name) || label.equalsIgnoreCase(commands.get(name).get("aliases"))) {
				if (!plugin.onCommand(sender, () -> name, label, Arrays.copyOfRange(words, 1, words.length))) {
					// Bukkit would send the usage text from plugin.yml here.
					sender.sendMessage("/" + name);
				}
				return;
			}
		}
		sender.sendMessage("Unknown command: " + words[0]);
	}

	/**
	 * Prints to standard output only, while Bukkit sends the message to online players and the
	 * console.
	 */
	public static void broadcastMessage(String message) {
		System.out.println(message);
	}
}
