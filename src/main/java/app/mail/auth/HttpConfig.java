/*
 * Holds one shared OkHttpClient and the JSON media type that all four click listeners use for
 * their requests.
 */
package app.mail.auth;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * Centralized HTTP configuration
 */
public abstract class HttpConfig {
    

    public static final MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");
    
    public static final OkHttpClient client = new OkHttpClient();
}
