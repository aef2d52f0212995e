/*
 * Parcelable of two ints, a string and a long, in the SafeParcel field format.
 */
package client;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Two ints (ids 1 and 2), a string (id 3) and a long (id 4), read by ParcelCreator kind 24. */
public final class IdLong implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(24);

    public final int intAt1;
    public final int intAt2;
    /**
     * Field and constructor order put the long before the string, but the ids are 3 for the string
     * and 4 for the long. writeToParcel follows the ids, not the field order.
     */
    public final long longAt4;
    public final String stringAt3;

    /**
     * For example, new IdLong(5, 7, 900L, "x") writes 5 under id 1, 7 under id 2, "x" under id 3
     * and 900 under id 4.
     */
    public IdLong(int intAt1, int intAt2, long longAt4, String stringAt3) {
        this.intAt1 = intAt1;
        this.intAt2 = intAt2;
        this.longAt4 = longAt4;
        this.stringAt3 = stringAt3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, intAt1);
        SafeParcelWriter.writeInt(dest, 2, intAt2);
        // A null string is left out, while the long is always written.
        SafeParcelWriter.writeString(dest, 3, stringAt3, false);
        SafeParcelWriter.writeLong(dest, 4, longAt4);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
