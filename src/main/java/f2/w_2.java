package f2;

import okhttp3.MediaType;

/**
 * OkHttp's MediaType under its minified name.
 */
public final class w_2 {
    public final MediaType a;

    public w_2(MediaType mediaType) {
        this.a = mediaType;
    }
}
