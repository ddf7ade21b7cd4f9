// Stand-in for the Bukkit API: a permission that plugins register.
package org.bukkit.permissions;

public record Permission(String name, String description) {

    public String getName() {
        return name;
    }
}
