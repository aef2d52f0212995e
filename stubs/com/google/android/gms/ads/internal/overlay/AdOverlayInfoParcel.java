/*
 * Carries an overlay's settings through a parcel. The constructor turns binders k, m, r and H back
 * into their listener objects through ObjectWrapper, and writeToParcel wraps those same four
 * again. Each of the 25 fields is written under its own SafeParcel id inside one object header.
 * The other binders, strings, ints and parcelables are stored and written as they are.
 */
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.j90;
import com.google.android.gms.internal.ads.vv;
import overlay.OverlayInfo;
import r2.a_2;
import s2.n_2;
import tokens.ParcelToken;

/** Stand-in for the ads SDK's overlay parcel (ids 2 to 27 but 15; j its link, t its type, v the SDK version). */
public final class AdOverlayInfoParcel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(28);

    public final OverlayInfo j;
    public final a_2 k;
    public final IBinder l;
    public final OverlayHost m;
    public final IBinder n;
    public final String o;
    public final boolean p;
    public final String q;
    public final n_2 r;
    public final int s;
    public final int t;
    public final String u;
    public final vv v;
    public final String w;
    public final ParcelToken x;
    public final IBinder y;
    public final String z;
    public final IBinder A;
    public final IBinder B;
    public final IBinder C;
    public final IBinder D;
    public final String E;
    public final String F;
    public final IBinder G;
    public final j90 H;

    public AdOverlayInfoParcel(OverlayInfo j, IBinder k, IBinder l, IBinder m, IBinder n, String o, boolean p, String q, IBinder r, int s, int t, String u, vv v, String w, ParcelToken x, IBinder y, String z, IBinder A, IBinder B, IBinder C, IBinder D, String E, String F, IBinder G, IBinder H) {
        this.j = j;
        this.k = k == null ? null : (a_2) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(k));
        this.l = l;
        this.m = m == null ? null : (OverlayHost) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(m));
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r == null ? null : (n_2) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(r));
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H == null ? null : (j90) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(H));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 2, j, flags, false);
        SafeParcelWriter.writeIBinder(dest, 3, ObjectWrapper.wrap(k).asBinder(), false);
        SafeParcelWriter.writeIBinder(dest, 4, l, false);
        SafeParcelWriter.writeIBinder(dest, 5, ObjectWrapper.wrap(m).asBinder(), false);
        SafeParcelWriter.writeIBinder(dest, 6, n, false);
        SafeParcelWriter.writeString(dest, 7, o, false);
        SafeParcelWriter.writeBoolean(dest, 8, p);
        SafeParcelWriter.writeString(dest, 9, q, false);
        SafeParcelWriter.writeIBinder(dest, 10, ObjectWrapper.wrap(r).asBinder(), false);
        SafeParcelWriter.writeInt(dest, 11, s);
        SafeParcelWriter.writeInt(dest, 12, t);
        SafeParcelWriter.writeString(dest, 13, u, false);
        SafeParcelWriter.writeParcelable(dest, 14, v, flags, false);
        SafeParcelWriter.writeString(dest, 16, w, false);
        SafeParcelWriter.writeParcelable(dest, 17, x, flags, false);
        SafeParcelWriter.writeIBinder(dest, 18, y, false);
        SafeParcelWriter.writeString(dest, 19, z, false);
        SafeParcelWriter.writeIBinder(dest, 20, A, false);
        SafeParcelWriter.writeIBinder(dest, 21, B, false);
        SafeParcelWriter.writeIBinder(dest, 22, C, false);
        SafeParcelWriter.writeIBinder(dest, 23, D, false);
        SafeParcelWriter.writeString(dest, 24, E, false);
        SafeParcelWriter.writeString(dest, 25, F, false);
        SafeParcelWriter.writeIBinder(dest, 26, G, false);
        SafeParcelWriter.writeIBinder(dest, 27, ObjectWrapper.wrap(H).asBinder(), false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
