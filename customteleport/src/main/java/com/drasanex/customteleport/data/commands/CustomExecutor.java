/*
 * Callback a player-only command delegates to, given the cast sender.
 */
package com.drasanex.customteleport.data.commands;

import org.bukkit.entity.Player;

public interface CustomExecutor {
    boolean execute(Player sender, String alias, String[] args);
}
