/*
 * Enabling loads the config, registers permissions and then the location commands, and hands the
 * message file to Variable so commands can look up text. Disabling removes every registered
 * permission whose name starts with "customtp.", including any not created here.
 */
package com.drasanex.customteleport;

import com.drasanex.customteleport.core.PermissionCore;
import com.drasanex.customteleport.core.TeleportationCore;
import com.drasanex.customteleport.utils.Variable;
import com.drasanex.customteleport.utils.config.Config;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class CustomTeleport extends JavaPlugin {


    @Override
    public void onEnable() {

        Config config = new Config(this);
        PermissionCore.registerPermissions(config);
        TeleportationCore.registerCommands(config);
        Variable.setMsg(config.getMsg());
    }

    @Override
    public void onDisable() {
        Bukkit.getPluginManager().getPermissions().stream()
            .filter(permission -> permission.getName().startsWith("customtp."))
            .forEach(Bukkit.getPluginManager()::removePermission);
    }
}
