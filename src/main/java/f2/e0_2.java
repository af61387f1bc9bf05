package f2;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * OkHttp's ResponseBody under its minified name.
 */
public final class e0_2 {
    private final ResponseBody body;

    public e0_2(ResponseBody body) {
        this.body = body;
    }

    public String x() throws IOException {
        return body.string();
    }
}
