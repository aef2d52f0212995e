/*
 * Stores one boolean, m, as SafeParcel field 5. The creator compares the id in each header's low
 * 16 bits and skips any other field, then checks that it stopped at the object's end.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Stand-in for the ads SDK's version parcel: m (id 5) tells whether the SDK runs from the client jar. */
public final class vv implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            boolean m = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 5) {
                    m = SafeParcelReader.readBoolean(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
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
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 5, m);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
