/*
 * Carries two untyped values across a parcel. writeValue tags each value with its type, so the
 * reader needs no knowledge of what the two values are.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** Two values of any parcelable kind, read in order by ParcelCreator kind 7. */
public final class PairParcel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(7);

    public final Object first;
    public final Object second;

    public PairParcel(Parcel in) {
        // Each value must be of a kind writeValue can encode, or the write throws at runtime; this
        // class's loader rebuilds the app's own parcelables.
        this.first = in.readValue(PairParcel.class.getClassLoader());
        this.second = in.readValue(PairParcel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(first);
        dest.writeValue(second);
    }
}
