/*
 * Parcelable pairing a boolean with an IBinder, written in the SafeParcel field format.
 */
package binders;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A flag (id 1) and a binder (id 2), read by ParcelCreator kind 13. */
public final class FlagBinder implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(13);

    public final boolean flag;
    public final IBinder binder;

    public FlagBinder(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the header position, and finishObjectHeader writes the total
        // length back there. The two calls must therefore bracket all field writes.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, flag);
        // Passing false means a null binder is left out of the parcel instead of being written as
        // null.
        SafeParcelWriter.writeIBinder(dest, 2, binder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
