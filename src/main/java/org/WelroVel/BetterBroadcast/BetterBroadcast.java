/*
 * Bukkit plugin that logs status lines on enable and disable, prepares its config at load time,
 * and handles three player commands. onCommand dispatches on the command name: one shows help or
 * reloads the config, and two broadcast the joined arguments behind a config prefix. Prefix and
 * enable flag are re-read on every call, so a reload applies at once.
 */
package org.WelroVel.BetterBroadcast;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class BetterBroadcast extends JavaPlugin implements Listener {

/**
 * Routes lifecycle hooks by keyword; any value other than the three shown does nothing.
 */
public void consolenOut(String value) {
		if(value=="Enable") {
			getLogger().info("Plugin Enable");
			getLogger().info("Plugin by ExampleDev");
			getLogger().info("Pluginversion 1.0.1.2");
		} else if(value=="Disable") {
			getLogger().info("Plugin Disable");
			getLogger().info("Plugin by ExampleDev");
			getLogger().info("Pluginversion 1.0.1.2");
		}
		else if(value=="Load") {
			loadConfig();
		} 
	}
public void onDisable() {		
		consolenOut("Disable");	
	}
	
@Override
	public void onEnable() {	
	consolenOut("Enable");
	}
	
@Override
	public void onLoad() {
	consolenOut("Load");
	}
@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
				if((cmd.getName().equalsIgnoreCase("BetterBroadcast"))) {
					if (p.hasPermission("BetterBroadcast.command.BetterBroadcast")) {
						// Exactly one argument selects a subcommand; any other count shows the
						// help menu.
						if(args.length==1) {
							if(args[0].equalsIgnoreCase("reload")) {
								reloadConfig();
								p.sendMessage("\u00A76Plugin \u00A7aBetterBroadcast \u00A76is reloadet.");
							} else {
								// The player sends "/bb" as chat, which the server runs as a
								// command.
								p.chat("/bb");
							}
						} else {
							
							p.sendMessage(commandMenu("--top--", "BetterBroadcast"));
							p.sendMessage(commandMenu("/bb reload", "reload the Config file."));
							p.sendMessage(commandMenu("/sm", "sends a message with the server prefix"));
							p.sendMessage(commandMenu("/bm", "sends a message with the Broadcast prefix"));

							
						}
					} else {
						p.sendMessage("\u00A7cYou don't have Permissions to perform this Command.");
					}
				}
		// This check sits inside the player branch, so console senders never reach it.
		if((cmd.getName().equalsIgnoreCase("ServerMessage"))) {
			String SP = getConfig().getString("config.ServerMessage.prefix");
			String enable =getConfig().getString("config.ServerMessage.enable");
			// Turns & colour codes into the section sign Minecraft uses for formatting.
			SP=SP.replaceAll("&", "\u00A7");
			if (p.hasPermission("BetterBroadcast.command.ServerMessage")) {
				// Only the exact lowercase "true" enables the command; a missing key gives null,
				// which counts as disabled.
				if("true".equals(enable)) {
					StringBuilder message = new StringBuilder();
					// Joins the arguments with single spaces, e.g. ["Hello","all"] becomes "Hello
					// all"; with no arguments only the prefix and a space are broadcast.
					if (args.length > 0) {
				        message.append(args[0]);
						for (int i = 1; i < args.length; i++) {
							message.append(" ");
							message.append(args[i]);
				     }
					} 
					Bukkit.broadcastMessage(SP+" "+message);
						
				} else {
					p.sendMessage("\u00A77[\u00A76BetterBroadcast\u00A77]\u00A7e Command Disable by Config.");	
				}
			}else {
					p.sendMessage("\u00A7cYou don't have Permissions to perform this Command.");
					}
				}
		// Mirrors the ServerMessage branch with its own config section and permission.
		if((cmd.getName().equalsIgnoreCase("BroadcastMessage"))) {
			String BP = getConfig().getString("config.BroadCastMessage.prefix");
			String enable =getConfig().getString("config.BroadCastMessage.enable");
			BP=BP.replaceAll("&", "\u00A7");
			if (p.hasPermission("BetterBroadcast.command.BroadcastMessage")) {
				if("true".equals(enable)) {
					StringBuilder message = new StringBuilder();
					if (args.length > 0) {
				        message.append(args[0]);
						for (int i = 1; i < args.length; i++) {
							message.append(" ");
							message.append(args[i]);
				     }
					} 
					Bukkit.broadcastMessage(BP+" "+message);
						
				} else {
					p.sendMessage("\u00A77[\u00A76BetterBroadcast\u00A77]\u00A7e Command Disable by Config.");	
				}
			}else {
					p.sendMessage("\u00A7cYou don't have Permissions to perform this Command.");
					}
				}
		} else {
			System.out.println("This command is only available for online players.");
		}	
		// Returning true in every case keeps Bukkit from printing usage text.
		return true;
	}
	/**
	 * The "--top--" label gives a header around the detail; any other label gives a "label ==
	 * detail" line.
	 */
	public static final String commandMenu(String label, String detail) {
		if (label=="--top--") {
		return "\u00A77===== \u00A76"+detail+" \u00A77=====";
		}
		return "\u00A7e"+label+" \u00A77== \u00A7a"+detail;
	}
	
	/**
	 * Copies bundled defaults into the loaded config and writes config.yml only if none exists.
	 */
	public void loadConfig() {
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}
}
