package app.mail.auth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session: preferences are the app's own, where the token lives under "auth_token".
 */
public final class SessionManager {
    public final SharedPreferences preferences;

    public SessionManager(Context context) {
        this.preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }
}
