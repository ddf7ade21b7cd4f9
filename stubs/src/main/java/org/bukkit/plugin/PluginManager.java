// Stand-in for the Bukkit API: the server's plugins and registered permissions.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<String, Permission> permissions = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public void addPermission(Permission permission) {
        if (permissions.putIfAbsent(permission.getName(), permission) != null) throw new IllegalArgumentException(permission.getName() + " is already defined");
    }

    public void removePermission(Permission permission) {
        permissions.remove(permission.getName());
    }

    public Set<Permission> getPermissions() {
        return Set.copyOf(permissions.values());
    }

    /**
     * Case-sensitive here; Bukkit's SimplePluginManager lowercases permission names on add and
     * lookup.
     */
    public Permission getPermission(String name) {
        return permissions.get(name);
    }

    public List<JavaPlugin> getPlugins() {
        return plugins;
    }
}
