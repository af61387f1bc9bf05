/*
 * Applies a send-email result on the UI thread: it re-enables the send button, then shows the
 * server's message or a default text.
 */
package app.mail.auth;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.tvmailingapp.SendEmailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SendEmailResultRunnable implements Runnable {
    public final Button button;
    public final boolean success;
    public final SendEmailActivity activity;
    public final String message;
    public final EditText recipientField;
    public final EditText subjectField;
    public final EditText messageField;

    public SendEmailResultRunnable(Button button, boolean success, SendEmailActivity activity, String message, EditText recipientField,
                                   EditText subjectField, EditText messageField) {
        this.button = button;
        this.success = success;
        this.activity = activity;
        this.message = message;
        this.recipientField = recipientField;
        this.subjectField = subjectField;
        this.messageField = messageField;
    }

    @Override
    public void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Re-enabled on both outcomes, undoing the disable done before the request.
        button.setEnabled(true);
        if (success) {
            // "Email sent" is shown only when message is null.
            Toast.makeText(activity, message != null ? message : "Email sent", Toast.LENGTH_LONG).show();
            // Only a successful send clears the inputs; on failure they keep their text for
            // another attempt.
            recipientField.getText().clear();
            subjectField.getText().clear();
            messageField.getText().clear();
        } else {
            // Failure uses a short toast and success a long one; a null message, as from an
            // IOException that has none, shows "Failed to send".
            Toast.makeText(activity, message != null ? message : "Failed to send", Toast.LENGTH_SHORT).show();
        }
    }
}
