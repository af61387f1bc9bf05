package f2;

import okhttp3.Response;

/**
 * OkHttp's Response under its minified name: g is its body.
 */
public final class c0_2 {
    public final e0_2 g;
    private final Response response;

    public c0_2(Response response) {
        this.response = response;
        this.g = response.body() != null ? new e0_2(response.body()) : null;
    }

    public boolean y() {
        return response.isSuccessful();
    }
}
