// Stand-in for the Bukkit API: a note, by octave and tone.
package org.bukkit;

public record Note(int octave, Tone tone, boolean sharped) {

    public enum Tone {
        A, F
    }

    public static Note natural(int octave, Tone tone) {
        return new Note(octave, tone, false);
    }

    public static Note sharp(int octave, Tone tone) {
        return new Note(octave, tone, true);
    }
}
