/*
 * Holds a string id and an int importance for parceling; the constructor and writeToParcel use one
 * order.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** A channel id and its importance, read in that order by ParcelCreator kind 6. */
public final class ChannelParcel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(6);

    public final String id;
    public final int importance;

    public ChannelParcel(Parcel in) {
        // Read in write order, string then int; changing either side alone misreads both values.
        this.id = in.readString();
        this.importance = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(importance);
    }
}
