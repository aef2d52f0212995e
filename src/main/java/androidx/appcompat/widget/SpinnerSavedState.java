/*
 * Parcelable holding one boolean, encoded as a single byte.
 */
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** A spinner's saved state: whether its drop-down was showing (ParcelCreator kind 2). */
public final class SpinnerSavedState implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(2);

    public final boolean showDropdown;

    public SpinnerSavedState(Parcel in) {
        // Any nonzero byte reads as true. writeToParcel writes 1 for true and 0 for false, so a
        // round trip keeps the value.
        this.showDropdown = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showDropdown ? 1 : 0));
    }
}
