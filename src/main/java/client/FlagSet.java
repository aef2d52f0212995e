/*
 * Parcelable tree node holding a string, four ints, nine booleans and an array of further
 * FlagSets, so writing one writes its whole subtree. Everything is emitted under SafeParcel field
 * ids 2 to 16; id 1 is never used.
 */
package client;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A string, ints, nested FlagSets and flags (ids 2 to 16), read by ParcelCreator kind 23. */
public final class FlagSet implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(23);

    public final String stringAt2;
    public final int intAt3;
    public final int intAt4;
    public final boolean flagAt5;
    public final int intAt6;
    public final int intAt7;
    /**
     * May be null or empty. Each element is a full FlagSet with its own header.
     */
    public final FlagSet[] setsAt8;
    public final boolean flagAt9;
    public final boolean flagAt10;
    public final boolean flagAt11;
    public final boolean flagAt12;
    public final boolean flagAt13;
    public final boolean flagAt14;
    public final boolean flagAt15;
    public final boolean flagAt16;

    /**
     * Arguments follow id order, so int and boolean arguments interleave. For example, flagAt5
     * comes between intAt4 and intAt6, and the array at id 8 comes before the booleans at ids 9 to
     * 16.
     */
    public FlagSet(String stringAt2, int intAt3, int intAt4, boolean flagAt5, int intAt6, int intAt7, FlagSet[] setsAt8, boolean flagAt9, boolean flagAt10, boolean flagAt11, boolean flagAt12, boolean flagAt13, boolean flagAt14, boolean flagAt15, boolean flagAt16) {
        this.stringAt2 = stringAt2;
        this.intAt3 = intAt3;
        this.intAt4 = intAt4;
        this.flagAt5 = flagAt5;
        this.intAt6 = intAt6;
        this.intAt7 = intAt7;
        this.setsAt8 = setsAt8;
        this.flagAt9 = flagAt9;
        this.flagAt10 = flagAt10;
        this.flagAt11 = flagAt11;
        this.flagAt12 = flagAt12;
        this.flagAt13 = flagAt13;
        this.flagAt14 = flagAt14;
        this.flagAt15 = flagAt15;
        this.flagAt16 = flagAt16;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, stringAt2, false);
        SafeParcelWriter.writeInt(dest, 3, intAt3);
        SafeParcelWriter.writeInt(dest, 4, intAt4);
        SafeParcelWriter.writeBoolean(dest, 5, flagAt5);
        SafeParcelWriter.writeInt(dest, 6, intAt6);
        SafeParcelWriter.writeInt(dest, 7, intAt7);
        // writeTypedArray calls each element's writeToParcel with the same flags, recursing one
        // level per nesting. A null array is skipped because false is passed.
        SafeParcelWriter.writeTypedArray(dest, 8, setsAt8, flags, false);
        // The eight booleans at ids 9 to 16 are always written, even when false.
        SafeParcelWriter.writeBoolean(dest, 9, flagAt9);
        SafeParcelWriter.writeBoolean(dest, 10, flagAt10);
        SafeParcelWriter.writeBoolean(dest, 11, flagAt11);
        SafeParcelWriter.writeBoolean(dest, 12, flagAt12);
        SafeParcelWriter.writeBoolean(dest, 13, flagAt13);
        SafeParcelWriter.writeBoolean(dest, 14, flagAt14);
        SafeParcelWriter.writeBoolean(dest, 15, flagAt15);
        SafeParcelWriter.writeBoolean(dest, 16, flagAt16);
        // Closes only this object's header; nested sets close their own headers inside the array
        // field.
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
