/*
 * Checks how ResponseCallback turns a reply into the success and message pair it hands to a Kotlin
 * Function2. The record function writes both values into result, and reply returns them as a list,
 * so each assertion reads only the latest call. The request type, 0 to 3, picks the fallback text
 * and whether a parsing error quotes the body.
 */
package app.mail.auth;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.Request;

import org.junit.Test;

/**
 * ResponseCallback's branches, driven with responses built here.
 */
public class ResponseCallbackTest {
    /**
     * Shared by every call in a test, and each reply overwrites both slots.
     */
    private final Object[] result = new Object[2];
    private final Function2<Object, Object, Object> record = (success, message) -> {
        result[0] = success;
        result[1] = message;
        return Unit.INSTANCE;
    };

    private List<Object> reply(int type, int code, String body) throws IOException {
        new ResponseCallback(record, type).onResponse(null, JobsTest.response(code, body));
        return Arrays.asList(result);
    }

    /**
     * A 500 gives "Server error" even with a success body. For type 1 a non-JSON body is quoted
     * and cut to 100 characters, so the 206-character page shows only its first 100. Type 0 quotes
     * nothing. Type 3 quotes a JSON body that has no status.
     */
    @Test
    public void serverErrorAndUnreadableBodies() throws Exception {
        assertEquals(List.of(false, "Server error"), reply(1, 500, "{\"status\":\"success\",\"token\":\"t\"}"));
        String page = "<html>" + "x".repeat(200);
        assertEquals(List.of(false, "Parsing error: " + page.substring(0, 100)), reply(1, 200, page));
        assertEquals(List.of(false, "Parsing error"), reply(0, 200, page));
        assertEquals(List.of(false, "Parsing error: {\"message\":\"Sent\"}"), reply(3, 200, "{\"message\":\"Sent\"}"));
    }

    @Test
    public void failureWithoutMessageFallsBackPerRequest() throws Exception {
        String failed = "{\"status\":\"error\"}";
        assertEquals(List.of(false, "Request failed"), reply(0, 200, failed));
        assertEquals(List.of(false, "Login failed"), reply(1, 200, failed));
        assertEquals(List.of(false, "Logout failed"), reply(2, 200, failed));
        assertEquals(List.of(false, "Send failed"), reply(3, 200, failed));
    }

    /**
     * The failure text is the IOException's own message. The call comes from HttpConfig.client but
     * is never executed.
     */
    @Test
    public void networkFailureReportsItsMessage() {
        Request request = new Request.Builder().url("https://service.example/login.php").build();
        new ResponseCallback(record, 1).onFailure(HttpConfig.client.newCall(request), new IOException("timeout"));
        assertEquals(List.of(false, "timeout"), Arrays.asList(result));
    }
}
