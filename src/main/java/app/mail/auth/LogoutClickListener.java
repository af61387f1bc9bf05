/*
 * Sends an authenticated logout request for the stored token when the logout button is clicked.
 * With no saved "auth_token" it returns without disabling the button or sending anything.
 * Otherwise it disables the button and posts an empty JSON-typed body with a Bearer header.
 * ResponseCallback type 2 reads the reply, and LoginResultHandler type 2 posts it to the
 * SendEmailActivity UI thread.
 */
package app.mail.auth;

import android.view.View;
import android.widget.Button;

import com.example.tvmailingapp.SendEmailActivity;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.RequestBody;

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
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SessionManager sessionManager = activity.sessionManager;
        if (sessionManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        
        String token = sessionManager.preferences.getString("auth_token", null);
        if (token == null) {
            return;
        }
        
        button.setEnabled(false);
        
        LoginResultHandler handler = new LoginResultHandler(activity, button, 2);
        Request.Builder builder = new Request.Builder();
        builder.url("https://service.example/logout.php");
        // A token "abc" gives the header value "Bearer abc".
        String authorization = "Bearer ".concat(token);
        // Validate and set the Authorization header
        builder.addHeader("Authorization", authorization);
        // An empty body is passed because OkHttp rejects a POST built without a body.
        builder.method("POST", RequestBody.create("", HttpConfig.jsonMediaType));
        Request request = builder.build();
        HttpConfig.client.newCall(request).enqueue(new ResponseCallback(handler, 2));
        
    }
}
