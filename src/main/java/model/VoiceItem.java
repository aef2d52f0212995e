/*
 * Plain data for one device audio file: the title, uri and duration are fixed, while isPlaying and
 * isSelected start false and any caller can set them.
 */
package model;

import android.net.Uri;

/** An audio file found on the device: title, content uri, duration in ms, and its play and chosen states. */
public final class VoiceItem {
    public final String title;
    public final Uri uri;
    public final long duration;
    public boolean isPlaying;
    public boolean isSelected;

    public VoiceItem(String title, Uri uri, long duration) {
        this.title = title;
        this.uri = uri;
        this.duration = duration;
    }
}
