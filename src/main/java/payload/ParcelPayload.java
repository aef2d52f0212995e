/*
 * Writes a string and an int in the SafeParcel form under ids 1 and 2, inside one object header
 * whose length is filled in at the end.
 */
package payload;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A string (id 1) and an int (id 2), what ParcelCreator builds for any kind outside 0 to 28. */
public final class ParcelPayload implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(29);

    public final String text;
    public final int value;

    public ParcelPayload(String text, int value) {
        this.text = text;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Because of the false argument, a null text is omitted rather than written; value is
        // always written, 0 included.
        SafeParcelWriter.writeString(dest, 1, text, false);
        SafeParcelWriter.writeInt(dest, 2, value);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
