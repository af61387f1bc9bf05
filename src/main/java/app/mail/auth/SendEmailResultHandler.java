/*
 * Receives a send-email result from ResponseCallback on the network thread and posts a
 * SendEmailResultRunnable to the activity's UI thread, together with the button and the three
 * input fields.
 */
package app.mail.auth;

import android.widget.Button;
import android.widget.EditText;

import com.example.tvmailingapp.SendEmailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SendEmailResultHandler extends Lambda<Object> implements Function2<Object, Object, Object> {

    public final SendEmailActivity activity;

    public final Button button;
    public final EditText recipientField;
    public final EditText subjectField;
    public final EditText messageField;


    public SendEmailResultHandler(Button button, EditText recipientField, EditText subjectField, EditText messageField,
                                  SendEmailActivity activity) {
        super(2);
        this.activity = activity;
        this.button = button;
        this.recipientField = recipientField;
        this.subjectField = subjectField;
        this.messageField = messageField;
    }

    @Override
    public final Object invoke(Object objSuccess, Object objMessage) {
        // ResponseCallback always passes a non-null Boolean, so this unboxing cannot hit null.
        boolean success = (Boolean) objSuccess;
        String message = (String) objMessage;
        activity.runOnUiThread(new SendEmailResultRunnable(button, success, activity, message, recipientField, subjectField, messageField));
        // Returns Unit because Function2 requires a value; ResponseCallback ignores it.
        return Unit.INSTANCE;
    }

}
