package app.mail.auth;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.n_2;

import com.example.tvmailingapp.SendEmailActivity;

import f2.r_2;
import f2.x_2;
import f2.z_2;

import i.t_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logout button click handler
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final SendEmailActivity activity;
    public final Button button;

    public LogoutClickListener(SendEmailActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // No JSON is built here, so unlike the other listeners nothing needs rethrowing.
        final SendEmailActivity paramActivity = activity;
        Intrinsics.checkNotNullParameter(paramActivity, "this$0");
        h.f_2 sessionManager = paramActivity.sessionManager;
        if (sessionManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        
        String token = ((SharedPreferences) sessionManager.b).getString("auth_token", null);
        // Without a stored token nothing is sent and the button stays enabled.
        if (token == null) {
            return;
        }
        
        button.setEnabled(false);
        
        // Type 2 makes the handler cast to SendEmailActivity.
        LoginResultHandler handler = new LoginResultHandler(paramActivity, button, 2);
        z_2 builder = new z_2();
        builder.d("https://service.example/logout.php");
        String authorization = "Bearer ".concat(token);
        // Validate and set the Authorization header
        r_2 headers = builder.c;
        n_2.d("Authorization");
        n_2.e(authorization, "Authorization");
        headers.a("Authorization", authorization);
        // The POST body is empty, and the token travels only in the header.
        builder.c("POST", n_2.f("", HttpConfig.jsonMediaType));
        t_2 request = builder.a();
        x_2 client = HttpConfig.client;
        // Type 2 reports "Logout failed" when the server sends no message.
        new j2.j_2(client, request, false).e(new ResponseCallback(handler, 2));
        
    }
}
