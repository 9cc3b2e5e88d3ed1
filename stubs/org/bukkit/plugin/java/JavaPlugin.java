// Stand-in of the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private File configFile;
	private FileConfiguration config;

	public final void setDataFolder(String dataFolder) {
		configFile = new File(dataFolder, "config.yml");
		reloadConfig();
	}

	public abstract void onLoad();

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public Logger getLogger() {
		// Plain class-named logger, without Bukkit's plugin-name prefix.
		return Logger.getLogger(getClass().getName());
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void reloadConfig() {
		Yaml yaml = new Yaml();
		try {
			Object values = configFile.exists() ? yaml.load(new String(Files.readAllBytes(configFile.toPath()))) : null;
			config = new FileConfiguration(values, yaml.load(getClass().getResourceAsStream("/config.yml")));
		} catch (IOException e) {
			// A read error throws here; Bukkit logs it and continues.
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		configFile.getParentFile().mkdirs();
		try {
			if (!configFile.exists()) {
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
