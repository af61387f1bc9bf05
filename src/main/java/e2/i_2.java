package e2;

import kotlin.text.StringsKt;

/**
 * Kotlin's text functions under their minified name.
 */
public final class i_2 {
    private i_2() {
    }

    public static CharSequence j1(CharSequence text) {
        return StringsKt.trim(text);
    }
}
