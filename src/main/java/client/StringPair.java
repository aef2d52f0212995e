/*
 * Parcelable holding two strings in the SafeParcel field format; AdRequestParcel nests one at its
 * id 19.
 */
package client;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Two strings (ids 1 and 2), read by ParcelCreator kind 15. */
public final class StringPair implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(15);

    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // A null string is left out instead of written, so the object may hold either id, both or
        // neither. The header still wraps whatever was written.
        SafeParcelWriter.writeString(dest, 1, first, false);
        SafeParcelWriter.writeString(dest, 2, second, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
