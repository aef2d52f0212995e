/*
 * Parcelable carrying one int in the SafeParcel field format.
 */
package client;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** One int at id 2, read by ParcelCreator kind 16. */
public final class IntHolder implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(16);

    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // The int goes under id 2, not 1, and is written even when 0. The header and length wrap
        // just this one field.
        SafeParcelWriter.writeInt(dest, 2, value);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
