package f2;

import okhttp3.OkHttpClient;

/**
 * OkHttp's OkHttpClient under its minified name.
 */
public class x_2 extends OkHttpClient {
}
