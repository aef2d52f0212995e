/*
 * Parcelable like FlagBinder but with a second binder, written in the SafeParcel field format.
 */
package binders;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A flag (id 1) and two binders (ids 2 and 3), read by ParcelCreator kind 14. */
public final class FlagBinders implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(14);

    public final boolean flag;
    public final IBinder firstBinder;
    public final IBinder secondBinder;

    public FlagBinders(boolean flag, IBinder firstBinder, IBinder secondBinder) {
        this.flag = flag;
        this.firstBinder = firstBinder;
        this.secondBinder = secondBinder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // finishObjectHeader needs the start returned here to patch in the length, so any field
        // written after finishObjectHeader would fall outside the object.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, flag);
        // A null binder is omitted rather than written, so a reader finds only the ids actually
        // present. Either binder can be missing on its own.
        SafeParcelWriter.writeIBinder(dest, 2, firstBinder, false);
        SafeParcelWriter.writeIBinder(dest, 3, secondBinder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
