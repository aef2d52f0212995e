/*
 * Writes an int, two strings, a nested object and a binder into a Parcel as safe-parcel fields
 * with ids 1 to 5, all inside one object header. Reading is left to ParcelCreator kind 18, which
 * must expect the same ids and types.
 */
package client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** An int, two strings, a nested TaggedBinder and a binder (ids 1 to 5), read by ParcelCreator kind 18. */
public final class TaggedBinder implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(18);

    public final int intAt1;
    public final String stringAt2;
    public final String stringAt3;
    public final TaggedBinder taggedAt4;
    public final IBinder binderAt5;

    public TaggedBinder(int intAt1, String stringAt2, String stringAt3, TaggedBinder taggedAt4, IBinder binderAt5) {
        this.intAt1 = intAt1;
        this.stringAt2 = stringAt2;
        this.stringAt3 = stringAt3;
        this.taggedAt4 = taggedAt4;
        this.binderAt5 = binderAt5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, intAt1);
        // With the last argument false, a null string writes no field at all, so id 2 or 3 is
        // simply absent from the parcel.
        SafeParcelWriter.writeString(dest, 2, stringAt2, false);
        SafeParcelWriter.writeString(dest, 3, stringAt3, false);
        // A nested TaggedBinder runs this same method, so its header sits inside this one; a null
        // value leaves id 4 out.
        SafeParcelWriter.writeParcelable(dest, 4, taggedAt4, flags, false);
        SafeParcelWriter.writeIBinder(dest, 5, binderAt5, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
