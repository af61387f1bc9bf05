package a2;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's two-argument function type under its minified name; b is its invoke.
 */
public interface c_2 extends Function2<Object, Object, Object> {
    Object b(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return b(first, second);
    }
}
