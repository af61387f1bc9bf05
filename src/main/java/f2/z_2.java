package f2;

import i.t_2;

import okhttp3.Request;

/**
 * OkHttp's Request.Builder under its minified name. Its headers are gathered in c.
 */
public final class z_2 {
    public final r_2 c = new r_2();
    private final Request.Builder builder = new Request.Builder();

    public void d(String url) {
        builder.url(url);
    }

    public void c(String method, a0_2 body) {
        builder.method(method, body.a);
    }

    public t_2 a() {
        return new t_2(builder.headers(c.b.build()).build());
    }
}
