/*
 * Parcelable carrying three booleans in the SafeParcel field format.
 */
package client;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Three flags (ids 2 to 4), read by ParcelCreator kind 21. */
public final class BoolTriple implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(21);

    public final boolean flagAt2;
    public final boolean flagAt3;
    public final boolean flagAt4;

    public BoolTriple(boolean flagAt2, boolean flagAt3, boolean flagAt4) {
        this.flagAt2 = flagAt2;
        this.flagAt3 = flagAt3;
        this.flagAt4 = flagAt4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field ids start at 2 and no id 1 is written, so a reader must not expect one. Each
        // boolean is written even when false.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 2, flagAt2);
        SafeParcelWriter.writeBoolean(dest, 3, flagAt3);
        SafeParcelWriter.writeBoolean(dest, 4, flagAt4);
        // finishObjectHeader patches the length into the header opened at start, which closes the
        // object.
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
