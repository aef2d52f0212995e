package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;

/** Stand-in for Play services' object wrapper: an object carried through a parcel as a binder in this process. */
public final class ObjectWrapper extends Binder {
    private final Object value;

    private ObjectWrapper(Object value) {
        this.value = value;
    }

    /** A binder carrying value, or null for null. */
    public static IBinder wrap(Object value) {
        return value == null ? null : new ObjectWrapper(value);
    }

    /** The object a binder from wrap carries; null for null or any other binder. */
    public static Object unwrap(IBinder binder) {
        return binder instanceof ObjectWrapper ? ((ObjectWrapper) binder).value : null;
    }
}
