// Stand-in for the Bukkit API: what a plugin's plugin.yml says of it.
package org.bukkit.plugin;

public record PluginDescriptionFile(String name) {

    public String getName() {
        return name;
    }
}
