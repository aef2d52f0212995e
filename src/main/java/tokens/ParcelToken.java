/*
 * A Parcelable with no fields of its own that still reads and writes the safe-parcel object
 * header, so it can sit inside a larger safe-parcel stream.
 */
package tokens;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** The token an ad overlay parcel carries at id 17; nothing reads its fields, so it skips them all. */
public final class ParcelToken implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Every field found before the header's end offset is skipped, so a parcel that does
            // carry fields still parses; ensureAtEnd then checks the read stopped exactly at that
            // offset.
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ParcelToken();
        }

        @Override
        public Object[] newArray(int size) {
            return new ParcelToken[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only a header: begin and finish bracket an object with no fields.
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
