// Stand-in for the Bukkit API: a command that the CommandMap runs by its name.
package org.bukkit.command;

import java.util.List;

public abstract class Command {
    private final String name;

    protected Command(String name, String description, String usageMessage, List<String> aliases) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Ignores the permission, unlike Bukkit.
     */
    public void setPermission(String permission) {
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
