/*
 * Carries a single int through a Parcel: the constructor reads it and writeToParcel writes it
 * back, so both sides must keep this same one-int layout.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** One state code, read by ParcelCreator kind 8. */
public final class StateParcel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(8);

    public final int state;

    public StateParcel(Parcel in) {
        this.state = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
    }
}
