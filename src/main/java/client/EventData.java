/*
 * Parcelable with eight values, four of them strings, written in the SafeParcel field format under
 * ids 1 to 8 in constructor order.
 */
package client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** An event's strings, time, tag and extras (ids 1 to 8), read by ParcelCreator kind 25. */
public final class EventData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(25);

    public final String stringAt1;
    public final long longAt2;
    /**
     * A nested parcelable, written inside its own field with the flags passed to writeToParcel.
     */
    public final TaggedBinder taggedAt3;
    public final Bundle bundleAt4;
    public final String stringAt5;
    public final String stringAt6;
    public final String stringAt7;
    public final String stringAt8;

    public EventData(String stringAt1, long longAt2, TaggedBinder taggedAt3, Bundle bundleAt4, String stringAt5, String stringAt6, String stringAt7, String stringAt8) {
        this.stringAt1 = stringAt1;
        this.longAt2 = longAt2;
        this.taggedAt3 = taggedAt3;
        this.bundleAt4 = bundleAt4;
        this.stringAt5 = stringAt5;
        this.stringAt6 = stringAt6;
        this.stringAt7 = stringAt7;
        this.stringAt8 = stringAt8;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All writes must sit between beginObjectHeader and finishObjectHeader, which fills in the
        // total length at start.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // A null string, bundle or taggedAt3 is left out, since every reference writer is called
        // with false. The long at id 2 is always written.
        SafeParcelWriter.writeString(dest, 1, stringAt1, false);
        SafeParcelWriter.writeLong(dest, 2, longAt2);
        SafeParcelWriter.writeParcelable(dest, 3, taggedAt3, flags, false);
        SafeParcelWriter.writeBundle(dest, 4, bundleAt4, false);
        SafeParcelWriter.writeString(dest, 5, stringAt5, false);
        SafeParcelWriter.writeString(dest, 6, stringAt6, false);
        SafeParcelWriter.writeString(dest, 7, stringAt7, false);
        // The strings at ids 5 to 8 share one type, so only this call order ties each field to its
        // id.
        SafeParcelWriter.writeString(dest, 8, stringAt8, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
