package f2;

import okhttp3.Headers;

/**
 * OkHttp's Headers.Builder under its minified name.
 */
public final class r_2 {
    public final Headers.Builder b = new Headers.Builder();

    public void a(String name, String value) {
        b.add(name, value);
    }
}
