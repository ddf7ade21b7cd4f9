// Stand-in for the Bukkit API: a player, who keeps the location it was teleported to.
package org.bukkit.entity;

import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Note;
import org.bukkit.Particle;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private Location location;

    public Player(String name, Location location) {
        super(name);
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Always succeeds here; Bukkit's teleport fires an event and can return false.
     */
    public boolean teleport(Location location) {
        this.location = location;
        receive("teleport " + location);
        return true;
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        receive("title " + title);
    }

    public void playNote(Location location, Instrument instrument, Note note) {
        receive("note " + instrument + " " + note);
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        receive("particle " + particle + " " + count);
    }
}
