package i4;

import kotlin.jvm.internal.Intrinsics;

/** The letter names the screens' listeners call for Kotlin's null checks; each hands on to Intrinsics. */
public final class e_2 {
    private e_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void e(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void g(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void h(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void G(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
