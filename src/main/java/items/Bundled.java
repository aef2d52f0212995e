/*
 * Wraps one Bundle so it can cross a parcel; the constructor reads exactly what writeToParcel
 * writes.
 */
package items;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** A bundle of extras, read by ParcelCreator kind 9. */
public final class Bundled implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(9);

    public final Bundle bundle;

    public Bundled(Parcel in) {
        // Uses this class's loader, so the app's own parcelable values inside the bundle can be
        // rebuilt when the bundle is read.
        this.bundle = in.readBundle(Bundled.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }
}
