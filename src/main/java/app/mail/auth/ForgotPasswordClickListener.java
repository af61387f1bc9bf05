package app.mail.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.n_2;

import com.example.tvmailingapp.LoginActivity;

import f2.a0_2;
import f2.x_2;
import f2.z_2;

import i.t_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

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
            final LoginActivity paramActivity = activity;
            Intrinsics.checkNotNullParameter(paramActivity, "this$0");
            String emailField1 = StringsKt.trim(emailField.getText().toString()).toString();
            
            // Only the email is needed. If it is empty, the method stops before any request.
            if (!(emailField1.length() > 0)) {
                Toast.makeText(paramActivity, "Please enter email to reset password", 0).show();
                return;
            }
            
            // Nothing in this class re-enables the button, so that is left to the result path.
            resetButton.setEnabled(false);
            
            // Handler type 1 hands the result to n_2 with mode 1. Callback type 0 reports parse
            // failures without a body excerpt.
            LoginResultHandler handler = new LoginResultHandler(paramActivity, resetButton, 1);
            JSONObject json = new JSONObject();
            json.put("email", emailField1);
            a0_2 requestBody = n_2.f(json.toString(), HttpConfig.jsonMediaType);
            z_2 builder = new z_2();
            builder.d("https://service.example/forgot_password.php");
            builder.c("POST", requestBody);
            t_2 request = builder.a();
            x_2 client = HttpConfig.client;
            // Callback type 0 falls back to "Request failed" when the server sends no message.
            new j2.j_2(client, request, false).e(new ResponseCallback(handler, 0));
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
