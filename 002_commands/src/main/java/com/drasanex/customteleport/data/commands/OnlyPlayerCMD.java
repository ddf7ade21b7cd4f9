package com.drasanex.customteleport.data.commands;

import com.drasanex.customteleport.CustomTeleport;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class OnlyPlayerCMD extends Command {

    private final CustomExecutor customExecutor;

    public OnlyPlayerCMD(String name, CustomExecutor customExecutor, String description, String usageMessage, String permission) {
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
        if (!(sender instanceof Player)) {
            Bukkit.getServer().getConsoleSender().sendMessage("Only player can do this command!");
            return true;
        }
        return this.customExecutor.execute((Player) sender, alias, args);
    }

    public static void registerCommand(List<OnlyPlayerCMD> cmds) {
        try {
            // The server's command map is not exposed publicly, so it is read via reflection
            final Field bukkitCommandMap = Bukkit.getServer().getClass().getDeclaredField("commandMap");
            bukkitCommandMap.setAccessible(true);
            CommandMap commandMap = (CommandMap) bukkitCommandMap.get(Bukkit.getServer());

            commandMap.registerAll(JavaPlugin.getPlugin(CustomTeleport.class).getDescription().getName(), cmds.stream().map(Command.class::cast).collect(Collectors.toList()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
