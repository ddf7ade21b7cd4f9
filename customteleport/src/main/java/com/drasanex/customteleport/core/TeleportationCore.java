/*
 * Turns each configured location into a player-only command and runs the delayed teleport behind
 * it. registerCommands builds one command per location, gating those that name a permission, and
 * registers them all in one batch. Every command ends in TeleportCD, which shares the per-player
 * countdown map in Variable with its scheduled task.
 */
package com.drasanex.customteleport.core;

import com.drasanex.customteleport.CustomTeleport;
import com.drasanex.customteleport.data.LocationJSON;
import com.drasanex.customteleport.data.commands.OnlyPlayerCMD;
import com.drasanex.customteleport.utils.Variable;
import com.drasanex.customteleport.utils.config.Config;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Note;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public class TeleportationCore {

    public static void registerCommands(Config config) {
        List<OnlyPlayerCMD> cmdlist = new ArrayList<>();

        // Find the location with no permission
        config.getLocations().stream()
        .filter(json -> !json.hasPermission())
        .map(json -> new OnlyPlayerCMD(json.getName(), (sender, alias, args) -> TeleportCD(
                sender, json.getCooldown(), json.getLocation()), json.getDescription(), json.getUsage()))
        .forEach(cmdlist::add);


        // Find the location with a permission, and check for this permission in the teleportation
        config.getLocations().stream()
        .filter(LocationJSON::hasPermission)
        .map(json -> new OnlyPlayerCMD(json.getName(), (sender, alias, args) -> {
            // The check uses the same "customtp." prefix that PermissionCore registers, so a
            // location with permission "vip" tests "customtp.vip".
            if (sender.hasPermission("customtp." + json.getPermission())) {
                return TeleportCD(sender, json.getCooldown(), json.getLocation());
            } else  {
                sender.sendMessage(Variable.getMsg("no_permission"));
                return false;
            }
        }, json.getDescription(), json.getUsage(), "customtp." + json.getPermission()))
        .forEach(cmdlist::add);

        OnlyPlayerCMD.registerCommand(cmdlist);

    }

    public static boolean TeleportCD(Player p, int cooldown, Location loc) {
        // Holders of customtp.nocd skip both the queue check and the countdown and are teleported
        // at once.
        if (p.hasPermission("customtp.nocd")) { p.teleport(loc); return true; }
        // A map entry means a countdown is already running for this player, so a second command is
        // refused rather than starting a parallel task.
        if (Variable.getCooldown().containsKey(p)) {
            p.sendMessage(Variable.getMsg("already_in_qq"));
            return false;
        }

        // The task id is stored only after scheduling returns, and the task reads it back at zero
        // to cancel itself. With a period of 20 ticks and cooldown 3, it shows 3, 2 and 1 on
        // successive runs and teleports on the fourth, about three seconds later.
        Variable.getCooldown().put(p, Bukkit.getScheduler().scheduleSyncRepeatingTask(
            CustomTeleport.getPlugin(CustomTeleport.class), new Runnable() {
            int delay = cooldown;
            @Override
            public void run() {
                // CD finished
                if (delay == 0) {

                    // Cancel the cooldown task
                    Variable.cancelTask(Variable.getCooldown().get(p));

                    // Remove the cooldown from the var and then teleport the player to the position
                    Variable.getCooldown().remove(p);
                    p.teleport(loc);

                    p.spawnParticle(Particle.PORTAL, p.getLocation(), 100);
                    p.playNote(p.getLocation(), Instrument.BELL, Note.sharp(2, Note.Tone.F));
                    return;
                }

                // Send the title every second and play sound
                p.sendTitle(String.format(Variable.getMsg("teleportin_in"), delay), null, 0, 20, 0);
                p.playNote(p.getLocation(), Instrument.PIANO, Note.natural(1, Note.Tone.A));


                delay--;
            }
        }, 0, 20));

        return true;


    }
}
