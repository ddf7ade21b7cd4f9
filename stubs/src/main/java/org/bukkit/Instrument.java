// Stand-in for the Bukkit API: the instruments that notes are played on.
package org.bukkit;

public enum Instrument {
    PIANO, BELL
}
