package androidx.fragment.app;

import f2.a0_2;
import f2.w_2;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * OkHttp's static helpers under their minified name.
 */
public final class n_2 {
    private n_2() {
    }

    public static w_2 k(String mediaType) {
        return new w_2(MediaType.get(mediaType));
    }

    public static a0_2 f(String content, w_2 mediaType) {
        return new a0_2(RequestBody.create(content, mediaType.a));
    }

    /** Throws for a header name that HTTP forbids. */
    public static void d(String name) {
        new Headers.Builder().add(name, "");
    }

    /** Throws for a header value that HTTP forbids. */
    public static void e(String value, String name) {
        new Headers.Builder().add(name, value);
    }
}
