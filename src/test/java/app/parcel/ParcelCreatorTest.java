/*
 * Tests ParcelCreator, which builds an object whose type is chosen by a kind number, together with
 * the Parcelable classes it produces. Parcels are written either with SafeParcelWriter or with
 * plain Parcel writes, then rewound and read back. Safe-parcel kinds must match fields by id in
 * any order, let the last duplicate win, skip unknown ids and throw
 * SafeParcelReader.ParseException on malformed headers, wrong sizes or truncated data.
 * Plain-parcel kinds read their fields in a fixed order. roundTrip and fields are the shared
 * helpers that build and rewind the parcels.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;

import client.AdRequestParcel;
import client.FlagSet;
import client.IntHolder;
import client.StringPair;
import client.StringWrapper;
import client.TaggedBinder;
import items.GroupParcel;
import payload.ParcelPayload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ParcelCreator and the SafeParcelReader it reads with. */
@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    /**
     * Writes the value, rewinds and reads it back with the given creator, then checks that the
     * read position reached dataSize, so a reader that stops early fails the test.
     */
    private static Object roundTrip(Parcelable value, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Without the rewind the creator would start reading at the end of what was just written.
        parcel.setDataPosition(0);
        Object read = creator.createFromParcel(parcel);
        assertEquals("read to the end", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    /**
     * Takes alternating id and value pairs: fields(2, 4) writes one int field with id 2 and value
     * 4, and fields() writes an empty object. The count must be even, otherwise i + 1 runs off the
     * array.
     */
    private static Parcel fields(int... idsAndInts) {
        Parcel parcel = Parcel.obtain();
        // The returned start position lets finishObjectHeader go back and fill in the object's
        // size once all fields are written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        for (int i = 0; i < idsAndInts.length; i += 2) {
            SafeParcelWriter.writeInt(parcel, idsAndInts[i], idsAndInts[i + 1]);
        }
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void roundTripsEveryFieldType() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Location location = new Location("gps");
        location.setLatitude(30.5);
        ArrayList<String> keywords = new ArrayList<>(Arrays.asList("a", "b"));
        // The arguments line up with the fields read back, so the 13th argument, null, is what
        // bundleAt13 must stay, and the 24th, "ad", is stringAt24.
        AdRequestParcel request = new AdRequestParcel(8, 1L << 40, extras, 2, keywords, true, 1, false, "pub",
                new StringWrapper("query"), location, "url", null, new Bundle(), null, "agent", "pkg", true,
                new StringPair("x", null), 3, "G", keywords, 60000, "ad");
        AdRequestParcel read = (AdRequestParcel) roundTrip(request, AdRequestParcel.CREATOR);
        assertEquals(8, read.intAt1);
        assertEquals(1L << 40, read.longAt2);
        assertEquals("v", read.bundleAt3.getString("k"));
        assertEquals(keywords, read.listAt5);
        assertTrue(read.flagAt6);
        assertEquals("query", read.wrapperAt10.text);
        assertEquals(30.5, read.locationAt11.getLatitude(), 0);
        assertNull("absent bundle stays null", read.bundleAt13);
        assertEquals("x", read.pairAt19.first);
        assertEquals("ad", read.stringAt24);

        FlagSet inner = new FlagSet("in", 1, 2, true, 3, 4, null, false, false, false, false, false, false, false, true);
        // The outer set holds the same inner set twice. Each array slot is written and read back
        // separately, so slot 1 must still carry the inner set's "in" and its final true flag.
        FlagSet outer = new FlagSet("out", 0, 0, false, 0, 0, new FlagSet[] {inner, inner}, true, false, false, false, false, false, false, false);
        FlagSet set = (FlagSet) roundTrip(outer, FlagSet.CREATOR);
        assertEquals(2, set.setsAt8.length);
        assertEquals("in", set.setsAt8[1].stringAt2);
        assertTrue(set.setsAt8[1].flagAt16);

        // In one process a Binder written to a parcel reads back as the same object, which is why
        // assertSame holds. The nested TaggedBinder also checks null fields on both levels.
        Binder binder = new Binder();
        TaggedBinder tagged = (TaggedBinder) roundTrip(new TaggedBinder(1, "a", null,
                new TaggedBinder(2, "b", "c", null, null), binder), TaggedBinder.CREATOR);
        assertSame(binder, tagged.binderAt5);
        assertEquals("c", tagged.taggedAt4.stringAt3);
    }

    @Test
    public void fieldsMatchByIdInAnyOrderLastWinsUnknownSkipped() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Id 2 appears twice, 5 and then 6, with an unknown string at id 9 and an unknown long at
        // id 40 in between. The reader must skip the unknown fields, find id 1 out of order and
        // keep 6 for id 2.
        SafeParcelWriter.writeInt(parcel, 2, 5);
        SafeParcelWriter.writeString(parcel, 9, "unknown", false);
        SafeParcelWriter.writeString(parcel, 1, "first", false);
        SafeParcelWriter.writeLong(parcel, 40, 7L);
        SafeParcelWriter.writeInt(parcel, 2, 6);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        ParcelPayload payload = (ParcelPayload) new ParcelCreator(-1).createFromParcel(parcel);
        assertEquals("first", payload.text);
        assertEquals(6, payload.value);
        // Kind 16 reads only id 2.
        assertEquals(0, ((IntHolder) new ParcelCreator(16).createFromParcel(fields(1, 4))).value);
        assertEquals(4, ((IntHolder) new ParcelCreator(16).createFromParcel(fields(2, 4))).value);
    }

    @Test
    public void refusesBadHeadersSizesAndTruncatedParcels() {
        // Dropping the last 8 bytes leaves the object header claiming more data than the parcel
        // holds.
        Parcel cut = Parcel.obtain();
        new StringPair("first", "second").writeToParcel(cut, 0);
        cut.setDataSize(cut.dataSize() - 8);
        cut.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> new ParcelCreator(15).createFromParcel(cut));

        Parcel notObject = Parcel.obtain();
        // The first word carries field id 2 in its low 16 bits instead of an object-header id, so
        // the reader refuses it before reading any field.
        notObject.writeInt((4 << 16) | 2);
        notObject.writeInt(1);
        notObject.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> new ParcelCreator(19).createFromParcel(notObject));

        // An int field whose header claims 8 bytes.
        Parcel wrongSize = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(wrongSize);
        // Kind 26 reads id 2 as an int, but writeLong records an 8-byte size, and the size check
        // throws.
        SafeParcelWriter.writeLong(wrongSize, 2, 1L);
        SafeParcelWriter.finishObjectHeader(wrongSize, start);
        wrongSize.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> new ParcelCreator(26).createFromParcel(wrongSize));

        // A field that runs past the object's end.
        Parcel overrun = fields(2, 1);
        // Offset 4 holds the object's size, 8 here for one field header plus one int. Rewriting it
        // as 4 ends the object before that int.
        overrun.setDataPosition(4);
        overrun.writeInt(4);
        overrun.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> new ParcelCreator(26).createFromParcel(overrun));
    }

    @Test
    public void eachKindBuildsTheTypeOfItsArray() {
        // Every kind from -1 to 29 is built from empty input: an empty safe-parcel object above 12
        // or below 0, an empty plain parcel from 0 to 12. The built object's class must equal the
        // element type of the creator's own newArray.
        for (int kind = -1; kind <= 29; kind++) {
            // Kind 1 is skipped here and tested below, because empty input makes it throw.
            if (kind == 1) {
                continue;
            }
            ParcelCreator creator = new ParcelCreator(kind);
            Parcel parcel = kind > 12 || kind < 0 ? fields() : Parcel.obtain();
            Object built = creator.createFromParcel(parcel);
            assertSame("kind " + kind, creator.newArray(2).getClass().getComponentType(), built.getClass());
        }
        Parcel noSender = Parcel.obtain();
        // A null written with writeParcelable gives kind 1 nothing to build from, and it throws
        // NullPointerException.
        noSender.writeParcelable(null, 0);
        noSender.setDataPosition(0);
        assertThrows(NullPointerException.class, () -> new ParcelCreator(1).createFromParcel(noSender));
    }

    @Test
    public void parcelKindsReadTheirFieldsInOrder() {
        Parcel parcel = Parcel.obtain();
        // The layout is the title, then the item count, then for each item an int 1 followed by
        // its id and title, in exactly the order kind 11 reads them.
        parcel.writeString("group");
        parcel.writeInt(2);
        for (int id = 1; id <= 2; id++) {
            parcel.writeInt(1);
            parcel.writeInt(id);
            parcel.writeString("item" + id);
        }
        parcel.setDataPosition(0);
        GroupParcel group = (GroupParcel) new ParcelCreator(11).createFromParcel(parcel);
        assertEquals("group", group.title);
        assertEquals(2, group.items.get(1).id);
        assertEquals("item2", group.items.get(1).title);
        Parcel copy = Parcel.obtain();
        group.writeToParcel(copy, 0);
        // Writing the group back must give the same bytes, so reading and writing keep the same
        // field order.
        assertArrayEquals(parcel.marshall(), copy.marshall());
    }
}
