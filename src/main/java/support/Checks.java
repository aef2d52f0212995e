/*
 * Static wrappers that forward each equality and null check to Kotlin's Intrinsics, so a failing
 * check throws whatever Intrinsics throws; the private constructor keeps the class from being
 * instantiated.
 */
package support;

import kotlin.jvm.internal.Intrinsics;

/** The null-check names the listeners and screens call; each hands on to Kotlin's Intrinsics. */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
