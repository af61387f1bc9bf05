package app.mail.auth;

import android.app.Activity;
import android.widget.Button;

import androidx.emoji2.text.n_2;

import com.example.tvmailingapp.LoginActivity;
import com.example.tvmailingapp.SendEmailActivity;

import v1.f_2;

/**
 * Passes a response on to the UI. type 0 is login, 1 forgot password and 2 logout. The activity
 * must match the type or the casts throw.
 */
public final class LoginResultHandler extends b2.b_2 implements a2.c_2{
    public final int type;
    public final Activity activity;

    public final Button button;

    public LoginResultHandler(Activity activity, Button button, int type) {
        this.type = type;
        this.activity = activity;
        this.button = button;
    }


    @Override
    public final Object b(Object objSuccess, Object objMessage) {
        f_2 result;
        switch (type) {
            case 0 -> {
                boolean success = (Boolean) objSuccess;
                String message = (String) objMessage;
                notifyLoginResult(message, success);
                result = f_2.a;
            }
            case 1 -> {
                boolean success = (Boolean) objSuccess;
                String message = (String) objMessage;
                notifyLoginResult(message, success);
                result = f_2.a;
            }
            default -> {
                boolean success = (Boolean) objSuccess;
                String message = (String) objMessage;
                notifyLoginResult(message, success);
                result = f_2.a;
            }
        }
        return result;
    }
    
    /**
     * Views may only be touched on the UI thread, so each result is posted through runOnUiThread.
     */
    public final void notifyLoginResult(String message, boolean success) {
        switch (type) {
            case 0 -> {
                LoginActivity activity = (LoginActivity) this.activity;
                activity.runOnUiThread(new LoginResultRunnable(button, success, message, activity));
            }
            case 1 -> {
                LoginActivity activity = (LoginActivity) this.activity;
                activity.runOnUiThread(new n_2(button,activity,message,1));
            }
            default -> {
                // Logout starts from SendEmailActivity, so the default branch needs that type.
                SendEmailActivity activity = (SendEmailActivity) this.activity;
                activity.runOnUiThread(new n_2(button,activity,message,2));
            }
        }
    }

}
