/*
 * Parcelable holding two ints and a string in the SafeParcel field format.
 */
package client;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Two ints (ids 1 and 2) and a string (id 3), read by ParcelCreator kind 17. */
public final class IntString implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(17);

    public final int first;
    public final int second;
    public final String text;

    public IntString(int first, int second, String text) {
        this.first = first;
        this.second = second;
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // The ints are always written. The string is skipped when null because writeString is told
        // not to write nulls, so a reader may find only ids 1 and 2.
        SafeParcelWriter.writeInt(dest, 1, first);
        SafeParcelWriter.writeInt(dest, 2, second);
        SafeParcelWriter.writeString(dest, 3, text, false);
        // Patches the object length at start, covering all three fields.
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
