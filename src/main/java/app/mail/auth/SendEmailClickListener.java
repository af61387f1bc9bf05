/*
 * Sends an email through the service when the send button is clicked, using the stored login
 * token. onClick trims the recipient, subject and message and shows a toast if any of them is
 * empty. It then reads "auth_token" from the session and returns silently if there is none. With a
 * token it disables the button and posts the three fields as JSON with a Bearer header. The reply
 * goes through ResponseCallback type 3 to SendEmailResultHandler, which posts a
 * SendEmailResultRunnable to the UI thread.
 */
package app.mail.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.tvmailingapp.SendEmailActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Send email button click handler
 */
public final class SendEmailClickListener implements View.OnClickListener {
    public final SendEmailActivity activity;
    public final Button sendButton;
    public final EditText recipientField;
    public final EditText subjectField;
    public final EditText messageField;
    
    /**
     * Parameter order differs from field order: the button comes first and the activity last.
     */
    public SendEmailClickListener(Button sendButton,
                                  EditText recipientField, EditText subjectField, 
                                  EditText messageField, SendEmailActivity activity) {
        this.recipientField = recipientField;
        this.subjectField = subjectField;
        this.messageField = messageField;
        this.activity = activity;
        this.sendButton = sendButton;
    }
    
    @Override
    public void onClick(View v) {
        try {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            String recipient = StringsKt.trim(recipientField.getText().toString()).toString();
            String subject = StringsKt.trim(subjectField.getText().toString()).toString();
            String messageText = StringsKt.trim(messageField.getText().toString()).toString();
                    
            // A field holding only spaces counts as empty, since each one is trimmed first.
            if (recipient.isEmpty() || subject.isEmpty() || messageText.isEmpty()) {
                Toast.makeText(activity, "Please fill in all fields", Toast.LENGTH_SHORT).show();
                return;
            }
            
            SessionManager sessionManager = activity.sessionManager;
            if (sessionManager == null) {
                // Throws instead of continuing when the activity's session manager was never
                // assigned.
                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                throw null;
            }
            
            String token = sessionManager.preferences.getString("auth_token", null);
            // No token and no toast: the button stays enabled and nothing is sent.
            if (token == null) {
                return;
            }
            
            // Disabled only after every check passes, so an early return never leaves it disabled.
            sendButton.setEnabled(false);
            
            // Takes the three fields as well so they can be cleared once the send succeeds.
            SendEmailResultHandler handler = new SendEmailResultHandler(sendButton, recipientField, subjectField, messageField, activity);
            JSONObject json = new JSONObject();
            json.put("recipient", recipient);
            json.put("subject", subject);
            json.put("message", messageText);
            RequestBody requestBody = RequestBody.create(json.toString(), HttpConfig.jsonMediaType);
            Request.Builder builder = new Request.Builder();
            builder.url("https://service.example/send_email.php");
            String authorization = "Bearer ".concat(token);
            // Validate and set the Authorization header
            builder.addHeader("Authorization", authorization);
            builder.method("POST", requestBody);
            Request request = builder.build();
            // Type 3 falls to ResponseCallback's default branch, whose failure fallback is "Send
            // failed".
            HttpConfig.client.newCall(request).enqueue(new ResponseCallback(handler, 3));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
