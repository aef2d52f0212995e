/*
 * Carries a title and a typed list of ItemParcel. The constructor must read the same fields in the
 * same order that writeToParcel writes them.
 */
package items;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import java.util.ArrayList;

/** A group title and its items, read in that order by ParcelCreator kind 11. */
public final class GroupParcel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(11);

    public final String title;
    public final ArrayList<ItemParcel> items;

    public GroupParcel(Parcel in) {
        this.title = in.readString();
        // Each item is rebuilt through ItemParcel.CREATOR; a null list written by writeTypedList
        // comes back as null.
        this.items = in.createTypedArrayList(ItemParcel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(items);
    }
}
