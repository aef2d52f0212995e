/*
 * Holds an int id and a string title for parceling; the constructor and writeToParcel share one
 * field order.
 */
package items;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** An item id and its title, read in that order by ParcelCreator kind 10. */
public final class ItemParcel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(10);

    public final int id;
    public final String title;

    public ItemParcel(Parcel in) {
        // The values carry no names, so reading the title before the id would misread the parcel.
        this.id = in.readInt();
        this.title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
    }
}
