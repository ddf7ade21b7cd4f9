/*
 * Describes one teleport target: its command text, permission, cooldown and coordinates, which
 * getLocation turns into a Location.
 */
package com.drasanex.customteleport.data;

import lombok.Data;

import org.bukkit.Bukkit;
import org.bukkit.Location;

@Data
public class LocationJSON {
    String name, description, usage, permission, world;
    int cooldown;
    double x, y, z;

    // A location without a permission is open to everyone
    public boolean hasPermission() {
        return permission != null && !permission.isEmpty();
    }

    public Location getLocation() {
        // A world name that matches no loaded world gives a Location with a null world.
        return new Location(Bukkit.getWorld(world), x, y, z);
    }
}
