/*
 * Static helper whose method r appends built-in voice entries to a caller's list.
 */
package androidx.lifecycle;

import java.util.ArrayList;

import model.VoiceEntry;

/** List entry helper of the voice screen's loaders. */
public final class y_2 {
    private y_2() {
    }

    /** Adds a built-in voice entry to the list. */
    public static void r(int id, String title, int resId, ArrayList list) {
        // There is no duplicate check, so two calls with the same id add two entries.
        list.add(new VoiceEntry(id, title, resId));
    }
}
