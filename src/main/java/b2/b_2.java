package b2;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's base class of a two-argument lambda under its minified name.
 */
public abstract class b_2 extends Lambda<Object> {
    protected b_2() {
        super(2);
    }
}
