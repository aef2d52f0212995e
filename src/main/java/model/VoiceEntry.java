/*
 * Plain data; only selected can change after construction, and it starts false.
 */
package model;

/** One built-in voice of the voice screen: its id, title, raw clip and whether it is the chosen one. */
public final class VoiceEntry {
    public final int id;
    public final String title;
    public final int resId;
    public boolean selected;

    public VoiceEntry(int id, String title, int resId) {
        this.id = id;
        this.title = title;
        this.resId = resId;
    }
}
