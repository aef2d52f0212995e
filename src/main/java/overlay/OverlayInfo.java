/*
 * Carries an overlay link's fields across a parcel in the SafeParcel form, each field under its
 * own id, so a reader can pick fields by id and skip any it does not know. The callback arrives as
 * a binder and is stored as the unwrapped object.
 */
package overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import s2.l_2;

/** A link an ad overlay opens (ids 2 to 11): k URL, l type, m package, n "package/class", o flags, q intent, r callback, s browser. */
public final class OverlayInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(27);

    public final String j;
    public final String k;
    public final String l;
    public final String m;
    public final String n;
    public final String o;
    public final String p;
    public final Intent q;
    public final l_2 r;
    public final boolean s;

    public OverlayInfo(String j, String k, String l, String m, String n, String o, String p, Intent q, IBinder r, boolean s) {
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        // The binder is turned back into its wrapped object through ObjectWrapper and cast; a null
        // binder leaves r null.
        this.r = r == null ? null : (l_2) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(r));
        this.s = s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header reserves room for the object's length and finishObjectHeader fills it in, so
        // every field write must sit between these two calls.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // With the last argument false, a null string is left out entirely rather than written as
        // null.
        SafeParcelWriter.writeString(dest, 2, j, false);
        SafeParcelWriter.writeString(dest, 3, k, false);
        SafeParcelWriter.writeString(dest, 4, l, false);
        SafeParcelWriter.writeString(dest, 5, m, false);
        SafeParcelWriter.writeString(dest, 6, n, false);
        SafeParcelWriter.writeString(dest, 7, o, false);
        SafeParcelWriter.writeString(dest, 8, p, false);
        SafeParcelWriter.writeParcelable(dest, 9, q, flags, false);
        // r is wrapped into a binder again, reversing the unwrap done in the constructor.
        SafeParcelWriter.writeIBinder(dest, 10, ObjectWrapper.wrap(r).asBinder(), false);
        // The boolean is always written, unlike the nullable fields above.
        SafeParcelWriter.writeBoolean(dest, 11, s);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
