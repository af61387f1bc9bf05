package h;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session: b is the app's preferences, where the token lives under "auth_token".
 */
public final class f_2 {
    public final SharedPreferences b;

    public f_2(Context context) {
        this.b = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }
}
