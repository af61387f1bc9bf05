package app.mail.auth;

import androidx.fragment.app.n_2;

import f2.w_2;
import f2.x_2;

/**
 * Centralized HTTP configuration
 */
public abstract class HttpConfig {
    

    /**
     * Every request shares this one client and content type.
     */
    public static final w_2 jsonMediaType = n_2.k("application/json; charset=utf-8");
    
    public static final x_2 client = new x_2();
}
