/*
 * Immutable Parcelable holding 24 values, each named by its type and the SafeParcel field id it is
 * written under. The constructor only stores its arguments, in id order. writeToParcel emits them
 * between one object header and its length patch, and reading is done by the creator.
 */
package client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;

/** An ad request's 24 fields (ids 1 to 24, in id order), read by ParcelCreator kind 22. */
public final class AdRequestParcel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(22);

    /**
     * Scalar fields (the ints, the long and the booleans) are always written, even when zero or
     * false.
     */
    public final int intAt1;
    public final long longAt2;
    /**
     * Reference fields (bundles, string lists, strings, nested parcelables and the location) may
     * be null. A null one is left out of the parcel because each writer is passed false for
     * writing nulls.
     */
    public final Bundle bundleAt3;
    public final int intAt4;
    public final ArrayList listAt5;
    public final boolean flagAt6;
    public final int intAt7;
    public final boolean flagAt8;
    public final String stringAt9;
    public final StringWrapper wrapperAt10;
    public final Location locationAt11;
    public final String stringAt12;
    public final Bundle bundleAt13;
    public final Bundle bundleAt14;
    public final ArrayList listAt15;
    public final String stringAt16;
    public final String stringAt17;
    public final boolean flagAt18;
    public final StringPair pairAt19;
    public final int intAt20;
    public final String stringAt21;
    public final ArrayList listAt22;
    public final int intAt23;
    public final String stringAt24;

    /**
     * Argument position matches field id, so the n-th argument is written under id n. Swapping two
     * arguments of the same type, such as two of the bundles, still compiles but writes the values
     * under the wrong ids.
     */
    public AdRequestParcel(int intAt1, long longAt2, Bundle bundleAt3, int intAt4, ArrayList listAt5, boolean flagAt6, int intAt7, boolean flagAt8, String stringAt9, StringWrapper wrapperAt10, Location locationAt11, String stringAt12, Bundle bundleAt13, Bundle bundleAt14, ArrayList listAt15, String stringAt16, String stringAt17, boolean flagAt18, StringPair pairAt19, int intAt20, String stringAt21, ArrayList listAt22, int intAt23, String stringAt24) {
        this.intAt1 = intAt1;
        this.longAt2 = longAt2;
        this.bundleAt3 = bundleAt3;
        this.intAt4 = intAt4;
        this.listAt5 = listAt5;
        this.flagAt6 = flagAt6;
        this.intAt7 = intAt7;
        this.flagAt8 = flagAt8;
        this.stringAt9 = stringAt9;
        this.wrapperAt10 = wrapperAt10;
        this.locationAt11 = locationAt11;
        this.stringAt12 = stringAt12;
        this.bundleAt13 = bundleAt13;
        this.bundleAt14 = bundleAt14;
        this.listAt15 = listAt15;
        this.stringAt16 = stringAt16;
        this.stringAt17 = stringAt17;
        this.flagAt18 = flagAt18;
        this.pairAt19 = pairAt19;
        this.intAt20 = intAt20;
        this.stringAt21 = stringAt21;
        this.listAt22 = listAt22;
        this.intAt23 = intAt23;
        this.stringAt24 = stringAt24;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The returned start position is where finishObjectHeader writes the object's byte length
        // once all 24 fields are out.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, intAt1);
        SafeParcelWriter.writeLong(dest, 2, longAt2);
        SafeParcelWriter.writeBundle(dest, 3, bundleAt3, false);
        SafeParcelWriter.writeInt(dest, 4, intAt4);
        // The list is written as its strings, and a null list skips the field entirely.
        SafeParcelWriter.writeStringList(dest, 5, listAt5, false);
        SafeParcelWriter.writeBoolean(dest, 6, flagAt6);
        SafeParcelWriter.writeInt(dest, 7, intAt7);
        SafeParcelWriter.writeBoolean(dest, 8, flagAt8);
        SafeParcelWriter.writeString(dest, 9, stringAt9, false);
        // Nested parcelables receive the same flags and are written inside their own
        // length-prefixed field, so a reader can skip one it does not know.
        SafeParcelWriter.writeParcelable(dest, 10, wrapperAt10, flags, false);
        SafeParcelWriter.writeParcelable(dest, 11, locationAt11, flags, false);
        SafeParcelWriter.writeString(dest, 12, stringAt12, false);
        SafeParcelWriter.writeBundle(dest, 13, bundleAt13, false);
        SafeParcelWriter.writeBundle(dest, 14, bundleAt14, false);
        SafeParcelWriter.writeStringList(dest, 15, listAt15, false);
        SafeParcelWriter.writeString(dest, 16, stringAt16, false);
        SafeParcelWriter.writeString(dest, 17, stringAt17, false);
        SafeParcelWriter.writeBoolean(dest, 18, flagAt18);
        SafeParcelWriter.writeParcelable(dest, 19, pairAt19, flags, false);
        SafeParcelWriter.writeInt(dest, 20, intAt20);
        SafeParcelWriter.writeString(dest, 21, stringAt21, false);
        SafeParcelWriter.writeStringList(dest, 22, listAt22, false);
        SafeParcelWriter.writeInt(dest, 23, intAt23);
        SafeParcelWriter.writeString(dest, 24, stringAt24, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
