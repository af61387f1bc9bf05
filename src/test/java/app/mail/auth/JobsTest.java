/*
 * Drives each screen through Robolectric against ServiceStub. A click starts a job, and await
 * sleeps and idles the main looper until the button is enabled again or the activity finishes.
 * Each test then checks the latest toast, the text fields, the stored token and ServiceStub's
 * tokens and delivered collections.
 */
package app.mail.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.example.tvmailingapp.LoginActivity;
import com.example.tvmailingapp.R;
import com.example.tvmailingapp.SendEmailActivity;

import java.util.function.BooleanSupplier;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.ServiceStub;

/**
 * Each job from its screen, against the mail service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * ServiceStub.start is synchronized and returns at once once a server exists, so it starts
     * only once per JVM. Its tokens and delivered stay filled across tests, which is why the
     * checks read only the last delivered mail.
     */
    @Before
    public void startService() throws Exception {
        ServiceStub.start();
    }

    /**
     * A complete okhttp Response with the given status and body, fed to ResponseCallback directly
     * without a network call. The URL is there only because the builder needs a request.
     * ResponseCallbackTest uses it too.
     */
    static Response response(int code, String body) {
        return new Response.Builder().request(new Request.Builder().url("https://service.example/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("").body(ResponseBody.create(body, null)).build();
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polling runs whatever has been posted to the main looper since the click. If done is
        // still false after 10 000 ms, the assertion fails the test with "no reply in time".
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("no reply in time", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Throws ClassCastException if the view with this id is not an EditText.
     */
    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the button so callers can check whether the click disabled it.
     */
    private static Button click(Activity activity, int id) {
        Button button = activity.findViewById(id);
        button.performClick();
        return button;
    }

    /**
     * Gives null when no token is stored, which is what the failing-login and logout tests expect.
     */
    private static String token(SessionManager sessionManager) {
        return sessionManager.preferences.getString("auth_token", null);
    }

    /**
     * The email is typed with spaces around it, while the logIn test expects the bare address in
     * ServiceStub.tokens, so trimming is checked too. The button must be disabled right after the
     * click and enabled again once the reply is handled.
     */
    private static LoginActivity logIn(String password) throws InterruptedException {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.email, " alice@example.com ");
        type(login, R.id.password, password);
        Button button = click(login, R.id.login_button);
        assertFalse(button.isEnabled());
        await(button::isEnabled);
        return login;
    }

    /**
     * Fills subject and message. Passing an empty recipient lets emptyFieldsSendNothing hit the
     * missing-field check.
     */
    private static SendEmailActivity sendScreen(String to) {
        SendEmailActivity send = Robolectric.setupActivity(SendEmailActivity.class);
        type(send, R.id.recipient, to);
        type(send, R.id.subject, "Hello");
        type(send, R.id.message, "See you at noon");
        return send;
    }

    /**
     * The stored token must map to the trimmed email on the service. Success starts
     * SendEmailActivity and finishes the login screen.
     */
    @Test
    public void logIn() throws Exception {
        LoginActivity login = logIn("wonderland");
        assertEquals("alice@example.com", ServiceStub.tokens.get(token(login.sessionManager)));
        assertEquals(SendEmailActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    /**
     * The toast repeats the service's reply message, and the last mail ServiceStub recorded goes
     * to the address typed.
     */
    @Test
    public void resetPassword() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.email, "bob@example.com");
        Button button = click(login, R.id.forgot_password_button);
        await(button::isEnabled);
        assertEquals("Password reset sent to bob@example.com", ShadowToast.getTextOfLatestToast());
        assertEquals("bob@example.com", ServiceStub.delivered.get(ServiceStub.delivered.size() - 1).recipient());
    }

    /**
     * A new SendEmailActivity finds the token stored by logIn in the shared session preferences.
     * The delivered mail's sender is the logged-in account. The concatenated text equals "" only
     * if all three fields were cleared after success.
     */
    @Test
    public void sendEmail() throws Exception {
        logIn("wonderland");
        SendEmailActivity send = sendScreen("bob@example.com");
        Button button = click(send, R.id.send_button);
        await(button::isEnabled);
        assertEquals("Email sent to bob@example.com", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(send, R.id.recipient) + text(send, R.id.subject) + text(send, R.id.message));
        assertEquals(new ServiceStub.Mail("alice@example.com", "bob@example.com", "Hello", "See you at noon"),
                ServiceStub.delivered.get(ServiceStub.delivered.size() - 1));
    }

    /**
     * Waits on isFinishing rather than a button, because logout ends by starting LoginActivity and
     * finishing this screen. The token must be gone both from the service and from the
     * preferences.
     */
    @Test
    public void logOut() throws Exception {
        String token = token(logIn("wonderland").sessionManager);
        SendEmailActivity send = Robolectric.setupActivity(SendEmailActivity.class);
        click(send, R.id.logout_button);
        await(send::isFinishing);
        assertFalse(ServiceStub.tokens.containsKey(token));
        assertNull(token(send.sessionManager));
        assertEquals(LoginActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * There is no await here, because blank input is refused before any request: the button stays
     * enabled and the toast is immediate. A password of two spaces counts as blank.
     */
    @Test
    public void emptyFieldsSendNothing() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.email, "alice@example.com");
        type(login, R.id.password, "  ");
        assertTrue(click(login, R.id.login_button).isEnabled());
        assertEquals("Please enter email and password", ShadowToast.getTextOfLatestToast());
        // With the email cleared the reset check fails, and the password is not looked at.
        type(login, R.id.email, "");
        assertTrue(click(login, R.id.forgot_password_button).isEnabled());
        assertEquals("Please enter email to reset password", ShadowToast.getTextOfLatestToast());
        SendEmailActivity send = sendScreen("");
        assertTrue(click(send, R.id.send_button).isEnabled());
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A wrong password must keep the typed text, store nothing and start no activity.
     */
    @Test
    public void failingRepliesKeepButtonAndText() throws Exception {
        LoginActivity login = logIn("wrong");
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertEquals("wrong", text(login, R.id.password));
        assertNull(token(login.sessionManager));
        assertNull(shadowOf(login).getNextStartedActivity());
        SendEmailActivity send = sendScreen("bob@example.com");
        // The service never issued the token "withdrawn", so send_email.php refuses it and the
        // recipient text is kept.
        send.sessionManager.preferences.edit().putString("auth_token", "withdrawn").apply();
        Button button = click(send, R.id.send_button);
        await(button::isEnabled);
        assertEquals("Invalid or expired token", ShadowToast.getTextOfLatestToast());
        assertEquals("bob@example.com", text(send, R.id.recipient));
    }

    /**
     * A 200 reply with status success but no token goes straight to a type-1 ResponseCallback with
     * a LoginResultHandler. The button is disabled first, so finding it enabled shows that the
     * handler ran.
     */
    @Test
    public void loginSuccessWithoutTokenIsParsingError() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        Button button = login.findViewById(R.id.login_button);
        button.setEnabled(false);
        new ResponseCallback(new LoginResultHandler(login, button, 0), 1).onResponse(null, response(200, "{\"status\":\"success\"}"));
        // Runs whatever the handler posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button.isEnabled());
        assertEquals("Parsing error: {\"status\":\"success\"}", ShadowToast.getTextOfLatestToast());
        assertNull(token(login.sessionManager));
    }
}
