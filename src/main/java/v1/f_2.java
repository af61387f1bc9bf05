package v1;

/**
 * Kotlin's Unit under its minified name: the one value a function returns when it has nothing to
 * return.
 */
public final class f_2 {
    public static final f_2 a = new f_2();

    private f_2() {
    }
}
