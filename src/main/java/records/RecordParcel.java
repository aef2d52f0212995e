/*
 * Holds an int id and a string for parceling; the constructor reads them in the order
 * writeToParcel writes them.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** A record id and its text, read in that order by ParcelCreator kind 3. */
public final class RecordParcel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(3);

    public final int id;
    public final String text;

    public RecordParcel(Parcel in) {
        // Order is the only link between writer and reader, so changing one side alone shifts
        // every later value.
        this.id = in.readInt();
        this.text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(text);
    }
}
