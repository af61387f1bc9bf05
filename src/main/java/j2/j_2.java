package j2;

import f2.c0_2;
import f2.e_2;
import f2.x_2;

import i.t_2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp's RealCall under its minified name: e enqueues the request on the client.
 */
public final class j_2 {
    private final Call call;

    public j_2(x_2 client, t_2 request, boolean forWebSocket) {
        this.call = client.newCall(request.a);
    }

    public void e(e_2 callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                callback.a(j_2.this, e);
            }

            @Override
            public void onResponse(Call done, Response response) throws IOException {
                try (response) {
                    callback.b(j_2.this, new c0_2(response));
                }
            }
        });
    }
}
