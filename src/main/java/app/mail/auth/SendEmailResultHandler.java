package app.mail.auth;

import android.widget.Button;
import android.widget.EditText;

import com.example.tvmailingapp.SendEmailActivity;

import v1.f_2;

/**
 * Handles sending only, so unlike LoginResultHandler it has no type switch.
 */
public final class SendEmailResultHandler extends b2.b_2 implements a2.c_2{

    public final SendEmailActivity activity;

    public final Button button;
    public final EditText recipientField;
    public final EditText subjectField;
    public final EditText messageField;


    public SendEmailResultHandler(Button button, EditText recipientField, EditText subjectField, EditText messageField,
                                  SendEmailActivity activity) {
        this.activity = activity;
        this.button = button;
        this.recipientField = recipientField;
        this.subjectField = subjectField;
        this.messageField = messageField;
    }

    @Override
    public final Object b(Object objSuccess, Object objMessage) {
        // Unboxing throws on a null success value, but ResponseCallback always passes one.
        boolean success = (Boolean) objSuccess;
        String message = (String) objMessage;
        // Posted to the UI thread because the runnable updates views and shows a toast.
        activity.runOnUiThread(new SendEmailResultRunnable(button, success, activity, message, recipientField, subjectField, messageField));
        return f_2.a;
    }

}
