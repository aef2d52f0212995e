/*
 * Rebuilds a parcelled object of one type chosen by the int fixed at construction, and makes typed
 * arrays for that same type. createFromParcel and newArray switch on that value with the same
 * mapping: 29 explicit kinds plus a fallback for every other value. Some kinds hand the parcel to
 * the target type's own constructor or creator. Others read a safe-parcel object field by field
 * through SafeParcelReader, then pass the collected values to a constructor. Instances hold no
 * state beyond the kind, so one instance can serve any number of reads.
 */
package app.parcel;

import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.SpinnerSavedState;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.vv;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import items.ItemParcel;
import items.GroupParcel;
import items.Bundled;

import java.util.ArrayList;

import binders.FlagBinder;
import binders.FlagBinders;

import kotlin.jvm.internal.Intrinsics;

import client.IntPair;
import client.IntString;
import client.IntHolder;
import client.StringPair;
import client.TaggedBinder;
import client.StringWrapper;
import client.BoolTriple;
import client.AdRequestParcel;
import client.FlagSet;
import client.IdLong;
import client.EventData;
import client.SingleInt;

import overlay.OverlayInfo;

import payload.ParcelPayload;

import records.RecordParcel;

import state.IntentLauncher;
import state.ByteParcel;
import state.ChannelParcel;
import state.PairParcel;
import state.StateParcel;

import tokens.ParcelToken;

/**
 * Implements the raw Parcelable.Creator type, so both methods return Object and Object[]. Callers
 * must cast to the concrete type that kind selects, and a wrong cast only fails at run time.
 */
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Chooses the branch in both methods. Values 0 to 28 select a specific type; any other value,
     * negative or above 28, takes the default branch and yields ParcelPayload.
     */
    public final int kind;

    /**
     * The value is stored without a range check. An out-of-range kind is accepted here and only
     * shows up later as the ParcelPayload fallback in both methods.
     */
    public ParcelCreator(int i) {
        this.kind = i;
    }

    // Each field header carries the field id in its low 16 bits; unknown ids are skipped.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each branch starts reading at the parcel's current position. Safe-parcel branches must
        // end exactly at the object's end, so a caller reading several values in a row relies on
        // each branch consuming only its own bytes.
        switch (this.kind) {
            case 0:
                // SavedParcel's constructor reads its own layout. How far the position advances
                // depends on that constructor, not on anything here.
                return new SavedParcel(parcel);
            case 1:
                // Fails before any read if the parcel is null, so no partial read can happen on a
                // null argument.
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                // The sender is read with IntentSender's own class loader. It comes back null if
                // null was written, which the next check turns into an exception because the
                // sender is required.
                IntentSender intentSender = (IntentSender) parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(intentSender);
                // Java evaluates arguments left to right, so the reads happen in the order intent,
                // first int, second int. Parcel reads are positional, so reordering these
                // arguments would put values in the wrong slots. Unlike the sender, the Intent may
                // be null.
                return new SenderRequest(intentSender, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 2:
                // SpinnerSavedState, from appcompat, reads its own fields from the parcel.
                return new SpinnerSavedState(parcel);
            case 3:
                // Cases 3 through 11 also delegate to a constructor that takes the parcel, so the
                // byte layout for those kinds is defined by each target type.
                return new RecordParcel(parcel);
            case 4:
                return new IntentLauncher(parcel);
            case 5:
                return new ByteParcel(parcel);
            case 6:
                return new ChannelParcel(parcel);
            case 7:
                return new PairParcel(parcel);
            case 8:
                return new StateParcel(parcel);
            case 9:
                return new Bundled(parcel);
            case 10:
                return new ItemParcel(parcel);
            case 11:
                return new GroupParcel(parcel);
            case 12:
                // Delegates to ParcelImpl's own creator rather than a constructor, so this kind
                // decodes exactly as ParcelImpl.CREATOR would.
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 13: {
                // validateObjectHeader consumes the object header and returns the position where
                // the object's data ends. The loop then reads field headers until it reaches that
                // position. Every safe-parcel branch below follows the same pattern.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Locals start at their defaults. A field missing from the parcel therefore
                // reaches the constructor as false, 0 or null rather than causing an error.
                boolean flag = false;
                IBinder binder = null;
                // Fields are matched by id, not by position, so their order in the parcel does not
                // matter. If an id appears twice, the later value overwrites the earlier one.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast to char keeps only the low 16 bits as an unsigned id. For a header
                    // of 0x00080002 the id is 2. The full header, not the id, is what gets passed
                    // on to the SafeParcelReader calls.
                    char field = (char) header;
                    // Id 1 is read as a boolean and id 2 as a binder. Any other id, including 0,
                    // goes to skipUnknownField.
                    if (field == 1) {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field != 2) {
                        // Skipping uses the size carried in the header. This keeps the loop
                        // aligned on the next field header even when data it does not understand
                        // sits in between.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        binder = SafeParcelReader.readIBinder(parcel, header);
                    }
                }
                // Throws when the position does not land exactly on the end the object header
                // gave, which catches a field that overran or stopped short of the object's
                // bounds.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // If id 2 was absent, the binder passed here is null.
                return new FlagBinder(flag, binder);
            }
            case 14: {
                // Same pattern as case 13 with a third field. Id 2 fills the first binder and id 3
                // the second. If the parcel holds ids 3 then 1 only, the result has the flag and
                // the second binder set, and a null first binder.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field == 2) {
                        firstBinder = SafeParcelReader.readIBinder(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondBinder = SafeParcelReader.readIBinder(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FlagBinders(flag, firstBinder, secondBinder);
            }
            case 15: {
                // Two string fields, ids 1 and 2. Either stays null when its id is missing.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = SafeParcelReader.createString(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        second = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StringPair(first, second);
            }
            case 16: {
                // Only id 2 is read. A field with id 1 or any other id is skipped, so value stays
                // 0 unless id 2 is present.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntHolder(value);
            }
            case 17: {
                // The ints are at ids 1 and 2 and the string is at id 3. The constructor takes
                // (first, second, text), which follows id order even though the locals are
                // declared in a different order.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int first = 0;
                String text = null;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        second = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntString(first, second, text);
            }
            case 18: {
                // Five fields, ids 1 to 5. The constructor arguments follow id order: int, two
                // strings, a nested TaggedBinder, then a binder.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int intAt1 = 0;
                IBinder binderAt5 = null;
                TaggedBinder taggedAt4 = null;
                String stringAt2 = null;
                String stringAt3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intAt1 = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        stringAt2 = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        stringAt3 = SafeParcelReader.createString(parcel, header);
                    } else if (field == 4) {
                        // Field 4 is a nested TaggedBinder decoded through TaggedBinder.CREATOR,
                        // so a TaggedBinder can carry another one inside it. The field stays null
                        // when id 4 is absent.
                        taggedAt4 = (TaggedBinder) SafeParcelReader.createParcelable(parcel, header, TaggedBinder.CREATOR);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        binderAt5 = SafeParcelReader.readIBinder(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TaggedBinder(intAt1, stringAt2, stringAt3, taggedAt4, binderAt5);
            }
            case 19: {
                // Two int fields, ids 1 and 2. Both default to 0 when absent.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        second = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntPair(first, second);
            }
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 15 is read. Ids 1 to 14 and all others are skipped. For a header
                    // whose low 16 bits are 15, the string is read; otherwise text remains null.
                    if (((char) header) != 15) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StringWrapper(text);
            }
            case 21: {
                // Ids start at 2 here. A field with id 1 is skipped like any unknown id, and each
                // of the three flags defaults to false.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flagAt2 = false;
                boolean flagAt3 = false;
                boolean flagAt4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        flagAt2 = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field == 3) {
                        flagAt3 = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flagAt4 = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BoolTriple(flagAt2, flagAt3, flagAt4);
            }
            case 22: {
                // Ids 1 through 24 each map to one local. Id 0 and anything above 24 reach the
                // default branch and are skipped.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int intAt1 = 0;
                long longAt2 = 0;
                Bundle bundleAt3 = null;
                int intAt4 = 0;
                ArrayList listAt5 = null;
                boolean flagAt6 = false;
                int intAt7 = 0;
                boolean flagAt8 = false;
                String stringAt9 = null;
                StringWrapper wrapperAt10 = null;
                Location locationAt11 = null;
                String stringAt12 = null;
                Bundle bundleAt13 = null;
                Bundle bundleAt14 = null;
                ArrayList listAt15 = null;
                String stringAt16 = null;
                String stringAt17 = null;
                boolean flagAt18 = false;
                StringPair pairAt19 = null;
                int intAt20 = 0;
                String stringAt21 = null;
                ArrayList listAt22 = null;
                int intAt23 = 0;
                String stringAt24 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // A switch on the 16-bit id replaces the if chain used in the smaller cases.
                    // The behaviour is the same: one case per known id and skipping otherwise.
                    switch ((char) header) {
                        case 1:
                            intAt1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            longAt2 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            bundleAt3 = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 4:
                            intAt4 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            // String list fields come back as ArrayList, matching the type of
                            // these locals. The same reader is used for ids 15 and 22.
                            listAt5 = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 6:
                            flagAt6 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            intAt7 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            flagAt8 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            stringAt9 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 10:
                            // Field 10 is a nested StringWrapper, the same type case 20 builds,
                            // decoded through StringWrapper.CREATOR.
                            wrapperAt10 = (StringWrapper) SafeParcelReader.createParcelable(parcel, header, StringWrapper.CREATOR);
                            break;
                        case 11:
                            // Field 11 is decoded with the platform's Location.CREATOR.
                            locationAt11 = (Location) SafeParcelReader.createParcelable(parcel, header, Location.CREATOR);
                            break;
                        case 12:
                            stringAt12 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 13:
                            bundleAt13 = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 14:
                            bundleAt14 = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 15:
                            listAt15 = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 16:
                            stringAt16 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 17:
                            stringAt17 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 18:
                            flagAt18 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 19:
                            // Field 19 is a nested StringPair, the same type case 15 returns,
                            // decoded through StringPair.CREATOR.
                            pairAt19 = (StringPair) SafeParcelReader.createParcelable(parcel, header, StringPair.CREATOR);
                            break;
                        case 20:
                            intAt20 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 21:
                            stringAt21 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 22:
                            listAt22 = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 23:
                            intAt23 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 24:
                            stringAt24 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor arguments follow id order 1 to 24. Adding or moving a field
                // means changing both the switch and this argument list.
                return new AdRequestParcel(intAt1, longAt2, bundleAt3, intAt4, listAt5, flagAt6, intAt7, flagAt8, stringAt9, wrapperAt10, locationAt11, stringAt12, bundleAt13, bundleAt14, listAt15, stringAt16, stringAt17, flagAt18, pairAt19, intAt20, stringAt21, listAt22, intAt23, stringAt24);
            }
            case 23: {
                // Handles ids 2 through 16. Id 1 has no case and is skipped. The locals are
                // declared out of id order, but each case assigns by id.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String stringAt2 = null;
                FlagSet[] setsAt8 = null;
                int intAt3 = 0;
                int intAt4 = 0;
                boolean flagAt5 = false;
                int intAt6 = 0;
                int intAt7 = 0;
                boolean flagAt9 = false;
                boolean flagAt10 = false;
                boolean flagAt11 = false;
                boolean flagAt12 = false;
                boolean flagAt13 = false;
                boolean flagAt14 = false;
                boolean flagAt15 = false;
                boolean flagAt16 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringAt2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            intAt3 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            intAt4 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            flagAt5 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            intAt6 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            intAt7 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            // Field 8 is an array of FlagSet, the same type this case returns, so
                            // a FlagSet can hold further FlagSets. The array stays null when id 8
                            // is absent.
                            setsAt8 = (FlagSet[]) SafeParcelReader.createTypedArray(parcel, header, FlagSet.CREATOR);
                            break;
                        case 9:
                            flagAt9 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            flagAt10 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            flagAt11 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 12:
                            flagAt12 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 13:
                            flagAt13 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 14:
                            flagAt14 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            flagAt15 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 16:
                            flagAt16 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order, 2 through 16, with the FlagSet array at id 8 placed
                // between the id 7 int and the id 9 flag.
                return new FlagSet(stringAt2, intAt3, intAt4, flagAt5, intAt6, intAt7, setsAt8, flagAt9, flagAt10, flagAt11, flagAt12, flagAt13, flagAt14, flagAt15, flagAt16);
            }
            case 24: {
                // Reads ints at ids 1 and 2, a string at id 3 and a long at id 4.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int intAt1 = 0;
                long longAt4 = 0;
                int intAt2 = 0;
                String stringAt3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intAt1 = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        intAt2 = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        stringAt3 = SafeParcelReader.createString(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        longAt4 = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Here the constructor takes the id 4 long before the id 3 string, so argument
                // order is not id order for this type.
                return new IdLong(intAt1, intAt2, longAt4, stringAt3);
            }
            case 25: {
                // Eight fields, ids 1 to 8. Strings fill ids 1 and 5 through 8, with a long, a
                // nested TaggedBinder and a Bundle at ids 2 to 4.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long longAt2 = 0;
                String stringAt1 = null;
                String stringAt5 = null;
                String stringAt6 = null;
                String stringAt7 = null;
                TaggedBinder taggedAt3 = null;
                String stringAt8 = null;
                Bundle bundleAt4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            stringAt1 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            longAt2 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            // Field 3 is decoded through TaggedBinder.CREATOR, the same type case
                            // 18 returns.
                            taggedAt3 = (TaggedBinder) SafeParcelReader.createParcelable(parcel, header, TaggedBinder.CREATOR);
                            break;
                        case 4:
                            bundleAt4 = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 5:
                            stringAt5 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            stringAt6 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            stringAt7 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            stringAt8 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 8.
                return new EventData(stringAt1, longAt2, taggedAt3, bundleAt4, stringAt5, stringAt6, stringAt7, stringAt8);
            }
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Same shape as case 16, reading only id 2 as an int, but the result type is
                    // SingleInt.
                    if (((char) header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SingleInt(value);
            }
            case 27: {
                // Handles ids 2 through 11: seven strings, an Intent, a binder and a flag. Id 1
                // has no case and is skipped.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String stringAt2 = null;
                String stringAt3 = null;
                String stringAt4 = null;
                String stringAt5 = null;
                String stringAt6 = null;
                String stringAt7 = null;
                String stringAt8 = null;
                Intent intentAt9 = null;
                IBinder binderAt10 = null;
                boolean flagAt11 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringAt2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            stringAt3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            stringAt4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            stringAt5 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            stringAt6 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            stringAt7 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            stringAt8 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            // Field 9 is decoded with the platform's Intent.CREATOR.
                            intentAt9 = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                            break;
                        case 10:
                            binderAt10 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 11:
                            flagAt11 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 2 to 11.
                return new OverlayInfo(stringAt2, stringAt3, stringAt4, stringAt5, stringAt6, stringAt7, stringAt8, intentAt9, binderAt10, flagAt11);
            }
            case 28: {
                // Handles ids 2 through 14 and 16 through 27. Id 15 has no case, so a field with
                // that id is skipped like id 1 or any id above 27.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                OverlayInfo overlayInfo = null;
                IBinder binderAt3 = null;
                IBinder binderAt4 = null;
                IBinder binderAt5 = null;
                IBinder binderAt6 = null;
                String stringAt7 = null;
                String stringAt9 = null;
                IBinder binderAt10 = null;
                String stringAt13 = null;
                vv vvAt14 = null;
                String stringAt16 = null;
                ParcelToken tokenAt17 = null;
                IBinder binderAt18 = null;
                String stringAt19 = null;
                IBinder binderAt20 = null;
                IBinder binderAt21 = null;
                IBinder binderAt22 = null;
                IBinder binderAt23 = null;
                String stringAt24 = null;
                String stringAt25 = null;
                IBinder binderAt26 = null;
                IBinder binderAt27 = null;
                boolean flagAt8 = false;
                int intAt11 = 0;
                int intAt12 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // Field 2 is a nested OverlayInfo, the same type case 27 builds,
                            // decoded through OverlayInfo.CREATOR.
                            overlayInfo = (OverlayInfo) SafeParcelReader.createParcelable(parcel, header, OverlayInfo.CREATOR);
                            break;
                        case 3:
                            binderAt3 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 4:
                            binderAt4 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 5:
                            binderAt5 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 6:
                            binderAt6 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 7:
                            stringAt7 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            flagAt8 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            stringAt9 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 10:
                            binderAt10 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 11:
                            intAt11 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 12:
                            intAt12 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 13:
                            stringAt13 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 14:
                            // Field 14 is decoded through vv.CREATOR and cast to vv.
                            vvAt14 = (vv) SafeParcelReader.createParcelable(parcel, header, vv.CREATOR);
                            break;
                        case 16:
                            stringAt16 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 17:
                            // Field 17 is decoded through ParcelToken.CREATOR.
                            tokenAt17 = (ParcelToken) SafeParcelReader.createParcelable(parcel, header, ParcelToken.CREATOR);
                            break;
                        case 18:
                            binderAt18 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 19:
                            stringAt19 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 20:
                            binderAt20 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 21:
                            binderAt21 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 22:
                            binderAt22 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 23:
                            binderAt23 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 24:
                            stringAt24 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 25:
                            stringAt25 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 26:
                            binderAt26 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 27:
                            binderAt27 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order, with no slot for id 15. Changing this list must stay
                // in step with the switch above, because many neighbouring parameters share the
                // IBinder or String type and a swap would still compile.
                return new AdOverlayInfoParcel(overlayInfo, binderAt3, binderAt4, binderAt5, binderAt6, stringAt7, flagAt8, stringAt9, binderAt10, intAt11, intAt12, stringAt13, vvAt14, stringAt16, tokenAt17, binderAt18, stringAt19, binderAt20, binderAt21, binderAt22, binderAt23, stringAt24, stringAt25, binderAt26, binderAt27);
            }
            default: {
                // Reached for every kind outside 0 to 28; for example, both kind 29 and kind -1
                // land here. Reads a string at id 1 and an int at id 2.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelPayload(text, value);
            }
        }
    }

    /**
     * Builds an empty array whose element type matches what createFromParcel returns for the same
     * kind. The two switches must list the same kinds, or arrays and elements would not agree.
     */
    @Override
    public final Object[] newArray(int size) {
        // A negative size makes the array creation throw NegativeArraySizeException, whichever
        // branch is taken.
        switch (this.kind) {
            case 0:
                return new SavedParcel[size];
            case 1:
                return new SenderRequest[size];
            case 2:
                return new SpinnerSavedState[size];
            case 3:
                return new RecordParcel[size];
            case 4:
                return new IntentLauncher[size];
            case 5:
                return new ByteParcel[size];
            case 6:
                return new ChannelParcel[size];
            case 7:
                return new PairParcel[size];
            case 8:
                return new StateParcel[size];
            case 9:
                return new Bundled[size];
            case 10:
                return new ItemParcel[size];
            case 11:
                return new GroupParcel[size];
            case 12:
                return new ParcelImpl[size];
            case 13:
                return new FlagBinder[size];
            case 14:
                return new FlagBinders[size];
            case 15:
                return new StringPair[size];
            case 16:
                return new IntHolder[size];
            case 17:
                return new IntString[size];
            case 18:
                return new TaggedBinder[size];
            case 19:
                return new IntPair[size];
            case 20:
                return new StringWrapper[size];
            case 21:
                return new BoolTriple[size];
            case 22:
                return new AdRequestParcel[size];
            case 23:
                return new FlagSet[size];
            case 24:
                return new IdLong[size];
            case 25:
                return new EventData[size];
            case 26:
                return new SingleInt[size];
            case 27:
                return new OverlayInfo[size];
            case 28:
                return new AdOverlayInfoParcel[size];
            // Mirrors the fallback in createFromParcel, so any kind outside 0 to 28 gets a
            // ParcelPayload array.
            default:
                return new ParcelPayload[size];
        }
    }
}
