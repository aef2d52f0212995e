package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.material.datepicker.d_2;

/** Stand-in for the ads SDK's version parcel: m (id 5) tells whether the SDK runs from the client jar. */
public final class vv implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            int end = d_2.r0(parcel);
            boolean m = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 5) {
                    m = d_2.c0(parcel, header);
                } else {
                    d_2.o0(parcel, header);
                }
            }
            d_2.z(parcel, end);
            return new vv(m);
        }

        @Override
        public Object[] newArray(int size) {
            return new vv[size];
        }
    };

    public final boolean m;

    public vv(boolean m) {
        this.m = m;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.begin(dest);
        SafeParcelWriter.writeBoolean(dest, 5, m);
        SafeParcelWriter.end(dest, start);
    }
}
