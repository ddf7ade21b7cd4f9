// Stand-in for the Bukkit API: the particles that plugins spawn.
package org.bukkit;

public enum Particle {
    PORTAL
}
