package i;

import okhttp3.Request;

/**
 * OkHttp's Request under its minified name.
 */
public final class t_2 {
    public final Request a;

    public t_2(Request request) {
        this.a = request;
    }
}
