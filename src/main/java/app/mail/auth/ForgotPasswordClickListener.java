/*
 * Sends a password-reset request for the typed email when the reset button is clicked. onClick
 * trims the email and stops with a toast if it is empty. Otherwise it disables the button and
 * posts {"email": ...} as JSON through the shared client. The reply passes through
 * ResponseCallback type 0 to LoginResultHandler, which posts the outcome to the activity's UI
 * thread.
 */
package app.mail.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.tvmailingapp.LoginActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Forgot password click handler
 */
public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final EditText emailField;
    public final Button resetButton;
    
    public ForgotPasswordClickListener(EditText emailField, Button resetButton, LoginActivity activity) {
        this.emailField = emailField;
        this.resetButton = resetButton;
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        try {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            String email = StringsKt.trim(emailField.getText().toString()).toString();
            
            if (email.isEmpty()) {
                Toast.makeText(activity, "Please enter email to reset password", Toast.LENGTH_SHORT).show();
                return;
            }
            
            // Disabled before queuing so repeated clicks cannot start duplicate requests; the
            // button is handed to the result handler rather than re-enabled here.
            resetButton.setEnabled(false);
            
            // Handler type 1 hands the result to ResetOrLogoutResultRunnable with mode 1. Callback
            // type 0 reports parse failures without a body excerpt.
            LoginResultHandler handler = new LoginResultHandler(activity, resetButton, 1);
            JSONObject json = new JSONObject();
            json.put("email", email);
            RequestBody requestBody = RequestBody.create(json.toString(), HttpConfig.jsonMediaType);
            Request.Builder builder = new Request.Builder();
            builder.url("https://service.example/forgot_password.php");
            builder.method("POST", requestBody);
            Request request = builder.build();
            HttpConfig.client.newCall(request).enqueue(new ResponseCallback(handler, 0));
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
