/*
 * Carries a request's outcome from ResponseCallback, which invokes it on a network thread, onto
 * the activity's UI thread. invoke unboxes the success flag and the message and hands them to
 * notifyLoginResult, which picks a runnable by type. Type 0 posts a LoginResultRunnable, type 1 a
 * ResetOrLogoutResultRunnable in mode 1 for LoginActivity, and any other value one in mode 2 for
 * SendEmailActivity.
 */
package app.mail.auth;

import android.app.Activity;
import android.widget.Button;

import com.example.tvmailingapp.LoginActivity;
import com.example.tvmailingapp.SendEmailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoginResultHandler extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * Must match the activity passed in: 0 and 1 cast it to LoginActivity and every other value to
     * SendEmailActivity, so a mismatch throws ClassCastException when a result arrives.
     */
    public final int type;
    public final Activity activity;

    public final Button button;

    public LoginResultHandler(Activity activity, Button button, int type) {
        super(2);
        this.type = type;
        this.activity = activity;
        this.button = button;
    }


    @Override
    public final Object invoke(Object objSuccess, Object objMessage) {
        Unit result;
        switch (type) {
            case 0 -> {
                // The casts rely on ResponseCallback's arguments, which are always a non-null
                // Boolean and a String or null.
                boolean success = (Boolean) objSuccess;
                String message = (String) objMessage;
                notifyLoginResult(message, success);
                result = Unit.INSTANCE;
            }
            case 1 -> {
                boolean success = (Boolean) objSuccess;
                String message = (String) objMessage;
                notifyLoginResult(message, success);
                result = Unit.INSTANCE;
            }
            default -> {
                boolean success = (Boolean) objSuccess;
                String message = (String) objMessage;
                notifyLoginResult(message, success);
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
    
    public final void notifyLoginResult(String message, boolean success) {
        switch (type) {
            case 0 -> {
                LoginActivity activity = (LoginActivity) this.activity;
                activity.runOnUiThread(new LoginResultRunnable(button, success, message, activity));
            }
            case 1 -> {
                LoginActivity activity = (LoginActivity) this.activity;
                activity.runOnUiThread(new ResetOrLogoutResultRunnable(button,activity,message,1));
            }
            default -> {
                SendEmailActivity activity = (SendEmailActivity) this.activity;
                activity.runOnUiThread(new ResetOrLogoutResultRunnable(button,activity,message,2));
            }
        }
    }

}
