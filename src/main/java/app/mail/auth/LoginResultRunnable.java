/*
 * Applies a login result on the UI thread: it re-enables the login button, then either saves the
 * token and moves to SendEmailActivity or shows a toast with the error.
 */
package app.mail.auth;

import android.content.Intent;
import android.widget.Button;
import android.widget.Toast;

import com.example.tvmailingapp.LoginActivity;
import com.example.tvmailingapp.SendEmailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResultRunnable implements Runnable {
    public final Button button;
    public final boolean success;
    public final String message;
    public final LoginActivity activity;
    
    public LoginResultRunnable(Button button, boolean success, String message , LoginActivity activity) {
        this.activity = activity;
        this.button = button;
        this.success = success;
        this.message = message;
    }
    
    @Override
    public void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        button.setEnabled(true);
        // On a successful login the message holds the token from the "token" field; a null message
        // is treated as failure even when success is true.
        if (success && message != null) {
            SessionManager sessionManager = activity.sessionManager;
            // A session manager that was never set throws here instead of silently dropping the
            // token.
            if (sessionManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                throw null;
            }
            
            sessionManager.preferences.edit().putString("auth_token", message).apply();
            activity.startActivity(new Intent(activity, SendEmailActivity.class));
            activity.finish();
        } else {
            Toast.makeText(activity, message != null ? message : "Login failed", Toast.LENGTH_SHORT).show();
        }
    }

}
