/*
 * Holds the message file and the per-player countdown map as static state shared by the commands
 * and their scheduled tasks; setMsg must run before getMsg.
 */
package com.drasanex.customteleport.utils;

import java.util.HashMap;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Variable {
    private static YamlConfiguration msg;
    private final static HashMap<Player, Integer> cooldown = new HashMap<>();

    public static void setMsg(YamlConfiguration msg) {
        Variable.msg = msg;
    }

    public static String getMsg(String key) {
        // A missing key throws NullPointerException; '&' codes become colours, so "&cNo" renders
        // red.
        return ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(msg.getString(key)));
    }

    public static HashMap<Player, Integer> getCooldown() {
        return cooldown;
    }

    public static void cancelTask(int taskId) {
        Bukkit.getScheduler().cancelTask(taskId);
    }


}
