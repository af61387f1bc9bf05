package f2;

import okhttp3.RequestBody;

/**
 * OkHttp's RequestBody under its minified name.
 */
public final class a0_2 {
    public final RequestBody a;

    public a0_2(RequestBody body) {
        this.a = body;
    }
}
