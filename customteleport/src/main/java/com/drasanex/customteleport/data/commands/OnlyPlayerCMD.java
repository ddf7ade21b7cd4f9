package com.drasanex.customteleport.data.commands;

import com.drasanex.customteleport.CustomTeleport;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A {@link Command} that can only be executed by players; the execution is
 * delegated to a {@link CustomExecutor}.
 */
public class OnlyPlayerCMD extends Command {
    private final CustomExecutor customExecutor;

    /**
     * The permission is stored on the command; TeleportationCore's executor checks it on its own
     * as well.
     */
    public OnlyPlayerCMD(String name, CustomExecutor customExecutor, String description, String usageMessage,
            String permission) {
        // No aliases, so the command answers only to its name and its prefixed name.
        super(name, description, usageMessage, new ArrayList<>());
        this.setPermission(permission);
        this.customExecutor = customExecutor;
    }

    public OnlyPlayerCMD(String name, CustomExecutor customExecutor, String description, String usageMessage) {
        super(name, description, usageMessage, new ArrayList<>());

        this.customExecutor = customExecutor;
    }

    @Override
    public boolean execute(CommandSender sender, String alias, String[] args) {
        // Since this is for only player i check if sender an instance of player

        if (!(sender instanceof Player)) {
            // Any sender that is not a player gets the refusal on the console, and true counts it
            // as handled.
            Bukkit.getServer().getConsoleSender().sendMessage("Only player can do this command!");
            return true;
        }
        // The executor's result is passed on: false when the permission is missing or a countdown
        // is already running.
        return customExecutor.execute((Player) sender, alias, args);
    }


    /**
     * Registers under the plugin's name as fallback prefix, e.g. "customteleport:spawn". If
     * another plugin holds the plain name, only the prefixed one reaches these commands.
     */
    public static void registerCommand(List<OnlyPlayerCMD> list) {
        try {
            // The server's command map is not exposed publicly, so it is read via reflection
            final Field bukkitCommandMap = Bukkit.getServer().getClass().getDeclaredField("commandMap");
            // The field is private, so access is opened before reading it.
            bukkitCommandMap.setAccessible(true);
            CommandMap commandMap = (CommandMap) bukkitCommandMap.get(Bukkit.getServer());

            // For every manually made command in the list i register them to the global
            // commandmap
            commandMap.registerAll(JavaPlugin.getPlugin(CustomTeleport.class).getDescription().getName(), new ArrayList<>(list));

        } catch (Exception e) {
            // A failure is only printed, and onEnable goes on.
            e.printStackTrace();
        }

    }
}
