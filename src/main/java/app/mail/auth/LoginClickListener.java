/*
 * Submits the typed email and password as a JSON login request when the login button is clicked.
 * Both values are trimmed and must be non-empty, or a toast is shown and nothing is sent. The
 * button is then disabled and the call queued. ResponseCallback type 1 passes the token as the
 * message on success, and LoginResultHandler type 0 posts a LoginResultRunnable that re-enables
 * the button and either stores the token or shows the error.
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
 * Login button click handler
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final EditText emailField;
    public final EditText passwordField;
    public final Button loginButton;
    
    public LoginClickListener(EditText emailField, EditText passwordField, Button loginButton, LoginActivity activity) {
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.loginButton = loginButton;
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        try {
            // Throws at once if the activity reference is null.
            Intrinsics.checkNotNullParameter(activity, "this$0");
            String email = StringsKt.trim(emailField.getText().toString()).toString();
            String password = StringsKt.trim(passwordField.getText().toString()).toString();
            
            // The password is trimmed too, so leading or trailing spaces typed as part of it are
            // never sent.
            if (email.isEmpty() || password.isEmpty()) {
                Toast.makeText(activity, "Please enter email and password", Toast.LENGTH_SHORT).show();
                return;
            }
            
            loginButton.setEnabled(false);
            
            LoginResultHandler handler = new LoginResultHandler(activity, loginButton, 0);
            JSONObject json = new JSONObject();
            json.put("email", email);
            json.put("password", password);
            RequestBody requestBody = RequestBody.create(json.toString(), HttpConfig.jsonMediaType);
            Request.Builder builder = new Request.Builder();
            builder.url("https://service.example/login.php");
            builder.method("POST", requestBody);
            Request request = builder.build();
            // Type 1 is the only ResponseCallback branch that reads a "token" field, and its parse
            // errors include up to 100 characters of the body.
            HttpConfig.client.newCall(request).enqueue(new ResponseCallback(handler, 1));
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
