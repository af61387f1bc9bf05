package app.mail.auth;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.Toast;

import com.example.tvmailingapp.LoginActivity;
import com.example.tvmailingapp.SendEmailActivity;

/**
 * Runs on the UI thread at the end of a request. mode 1 ends a password reset, mode 2 a logout.
 */
public final class ResetOrLogoutResultRunnable implements Runnable {
    public final Button button;
    public final Activity activity;
    public final String message;
    public final int mode;

    public ResetOrLogoutResultRunnable(Button button, Activity activity, String message, int mode) {
        this.button = button;
        this.activity = activity;
        this.message = message;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 1 -> {
                button.setEnabled(true);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
            default -> {
                // The stored token goes whatever the service answered, and the login screen returns.
                ((SendEmailActivity) activity).sessionManager.preferences.edit().remove("auth_token").apply();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            }
        }
    }
}
