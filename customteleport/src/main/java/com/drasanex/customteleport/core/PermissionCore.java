/*
 * Registers one Bukkit permission for each configured location that names a permission, plus the
 * fixed customtp.nocd permission that lets a player skip the countdown.
 */
package com.drasanex.customteleport.core;

import com.drasanex.customteleport.data.LocationJSON;
import com.drasanex.customteleport.utils.config.Config;

import org.bukkit.Bukkit;
import org.bukkit.permissions.Permission;

public class PermissionCore {

    // Find the permission exept the noCD one
    public static void registerPermissions(Config config) {
        config.getLocations().stream()
            .filter(LocationJSON::hasPermission)
            .map(json -> new Permission("customtp." + json.getPermission(),
                    "Used for the command /" + json.getName()))
            .filter(permission -> Bukkit.getPluginManager().getPermission(permission.getName()) == null)
            .forEach(Bukkit.getPluginManager()::addPermission);

        Bukkit.getPluginManager().addPermission(new Permission("customtp.nocd", "For teleporting without Cooldown"));

    }
}
