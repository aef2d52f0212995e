/*
 * Parcelable carrying the four arguments needed to start an IntentSender. Values are stored as
 * given and written out here; reading is done by ParcelCreator kind 1.
 */
package app.parcel;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/** A request to start an IntentSender: the sender, its fill-in intent, flag mask and flag values. */
public final class SenderRequest implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(1);

    public final IntentSender sender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public SenderRequest(IntentSender sender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.sender = sender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is sender, fill-in intent, mask, values, and the reading side must take
        // them in that order. writeParcelable records each class name, which lets a null intent be
        // written as null.
        dest.writeParcelable(sender, flags);
        dest.writeParcelable(fillInIntent, flags);
        dest.writeInt(flagsMask);
        dest.writeInt(flagsValues);
    }
}
