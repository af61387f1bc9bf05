package v1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics under its minified name.
 */
public final class a_2 {
    private a_2() {
    }

    public static void n(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean g(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void C0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
