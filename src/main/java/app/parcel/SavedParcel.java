/*
 * Parcelable wrapper around one Bundle.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A saved state bundle, read from its parcel by ParcelCreator kind 0. */
public final class SavedParcel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(0);

    public final Bundle state;

    public SavedParcel(Parcel in) {
        // Reading with this class's loader lets Parcelable values inside the bundle be recreated.
        // This read mirrors writeBundle below, so a null bundle written out reads back as null.
        this.state = in.readBundle(SavedParcel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(state);
    }
}
