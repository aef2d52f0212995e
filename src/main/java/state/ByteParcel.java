/*
 * Carries one byte array across a parcel, written and read as a single value.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** A byte array, read by ParcelCreator kind 5. */
public final class ByteParcel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(5);

    public final byte[] bytes;

    public ByteParcel(Parcel in) {
        // A null array is written as length -1 and read back as null.
        this.bytes = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(bytes);
    }
}
