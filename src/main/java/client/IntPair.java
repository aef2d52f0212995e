/*
 * Parcelable holding two ints in the SafeParcel field format.
 */
package client;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Two ints (ids 1 and 2), read by ParcelCreator kind 19. */
public final class IntPair implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(19);

    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // first always goes under id 1 and second under id 2, and both are written even when zero.
        // Swapping the constructor arguments swaps the ids they land under.
        SafeParcelWriter.writeInt(dest, 1, first);
        SafeParcelWriter.writeInt(dest, 2, second);
        // Writes the length covering both fields back into the header.
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
