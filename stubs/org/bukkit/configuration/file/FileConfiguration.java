// Stand-in of the Bukkit API: the file's values, else the defaults.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Object[] layers;

	public FileConfiguration(Object... layers) {
		this.layers = layers;
	}

	public String getString(String path) {
		for (Object node : layers) {
			for (String key : path.split("\\.")) {
				node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
			}
			if (node != null) {
				return node.toString();
			}
		}
		return null;
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * Ignores its argument, unlike Bukkit, which marks defaults for copying.
	 */
	public void copyDefaults(boolean copy) {
	}
}
