/*
 * Parcelable carrying one string in the SafeParcel field format; AdRequestParcel nests one at its
 * id 10.
 */
package client;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** One string at id 15, read by ParcelCreator kind 20. */
public final class StringWrapper implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(20);

    public final String text;

    public StringWrapper(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // The string uses id 15, not 1. When it is null the field is omitted and the object holds
        // only its header.
        SafeParcelWriter.writeString(dest, 15, text, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
