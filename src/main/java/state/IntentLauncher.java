/*
 * Carries an intent together with its request code across a parcel; both sides use the order
 * intent, then code.
 */
package state;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** An intent to launch and its request code, read in that order by ParcelCreator kind 4. */
public final class IntentLauncher implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(4);

    public final Intent intent;
    public final int requestCode;

    public IntentLauncher(Parcel in) {
        // writeParcelable stores the class name ahead of the intent, and the Intent class's loader
        // finds it on reading; a null intent comes back as null.
        this.intent = in.readParcelable(Intent.class.getClassLoader());
        this.requestCode = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(intent, flags);
        dest.writeInt(requestCode);
    }
}
