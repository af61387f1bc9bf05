/*
 * Turns each finished or failed HTTP call into a callback.invoke(success, message) call, choosing
 * fallback texts by request type. onFailure reports false with the exception's message, which can
 * be null. onResponse reads the whole body into a string and treats any non-2xx status or missing
 * body as "Server error". Otherwise it parses the JSON, where success means the "status" field
 * equals "success". OkHttp runs both methods on its own background thread, so callbacks must
 * switch to the UI thread themselves.
 */
package app.mail.auth;

import java.io.IOException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Turns a network result into callback.invoke(success, message). type selects the request: 0 forgot
 * password, 1 login, 2 logout, and anything else (3, send email) takes the default branch.
 */
public final class ResponseCallback implements Callback {
    public final int type;

    /**
     * Receives a Boolean and a String or null, and the handlers in this package cast the arguments
     * to those types.
     */
    public final Function2<Object, Object, Object> callback;

    public ResponseCallback(Function2<Object, Object, Object> callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        switch (type) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(call, "call");
                // All four branches are the same; the message is null when the IOException has
                // none, and the handlers then show their own default text.
                callback.invoke(Boolean.FALSE, e.getMessage());
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(call, "call");
                callback.invoke(Boolean.FALSE, e.getMessage());
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(call, "call");
                callback.invoke(Boolean.FALSE, e.getMessage());
            }
            default -> {
                Intrinsics.checkNotNullParameter(call, "call");
                callback.invoke(Boolean.FALSE, e.getMessage());
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Read once before the switch; each branch consumes it with string(), which can throw
        // IOException out of onResponse before any callback is made.
        ResponseBody body = response.body();
        switch (type) {
            case 0 -> {
                String resBody = body != null ? body.string() : null;
                // isSuccessful is false outside 200 to 299, so a 401 reply, for example, yields
                // "Server error" even when its body carries a JSON message.
                if (!response.isSuccessful() || resBody == null) {
                    callback.invoke(Boolean.FALSE, "Server error");
                } else {
                    try {
                        JSONObject json = new JSONObject(resBody);
                        // getString throws when "status" is missing, which lands in the catch; any
                        // other status value, such as "error", counts as failure.
                        boolean success = Intrinsics.areEqual(json.getString("status"), "success");
                        if (success) {
                            // optString returns an empty string, not null, when "message" is
                            // absent.
                            callback.invoke(Boolean.TRUE, json.optString("message"));
                        } else {
                            callback.invoke(Boolean.FALSE, json.optString("message", "Request failed"));
                        }
                    } catch (Exception e) {
                        callback.invoke(Boolean.FALSE, "Parsing error");
                    }
                }
            }
            case 1 -> {
                String resBody = body != null ? body.string() : null;
                if (!response.isSuccessful() || resBody == null) {
                    callback.invoke(Boolean.FALSE, "Server error");
                } else {
                    try {
                        JSONObject json = new JSONObject(resBody);
                        boolean success = Intrinsics.areEqual(json.getString("status"), "success");
                        String msg;
                        if (success) {
                            // A success reply without "token" throws here and is reported as a
                            // parse error, never as a success.
                            msg = json.getString("token");
                        } else {
                            msg = json.optString("message", "Login failed");
                        }
                        callback.invoke(success, msg);
                    } catch (Exception e) {
                        // Includes at most the first 100 characters of the body: a 250-character
                        // body gives characters 0 to 99, while a 40-character body appears whole.
                        callback.invoke(Boolean.FALSE, "Parsing error: " + resBody.substring(0, Math.min(100, resBody.length())));
                    }
                }
            }
            case 2 -> {
                String resBody = body != null ? body.string() : null;
                if (!response.isSuccessful() || resBody == null) {
                    callback.invoke(Boolean.FALSE, "Server error");
                } else {
                    try {
                        JSONObject json = new JSONObject(resBody);
                        boolean success = Intrinsics.areEqual(json.getString("status"), "success");
                        if (success) {
                            // Branches 2 and default differ only in their fallback text.
                            callback.invoke(Boolean.TRUE, json.optString("message"));
                        } else {
                            callback.invoke(Boolean.FALSE, json.optString("message", "Logout failed"));
                        }
                    } catch (Exception e) {
                        callback.invoke(Boolean.FALSE, "Parsing error: " + resBody.substring(0, Math.min(100, resBody.length())));
                    }
                }
            }
            default -> {
                String resBody = body != null ? body.string() : null;
                if (!response.isSuccessful() || resBody == null) {
                    callback.invoke(Boolean.FALSE, "Server error");
                } else {
                    try {
                        JSONObject json = new JSONObject(resBody);
                        boolean success = Intrinsics.areEqual(json.getString("status"), "success");
                        if (success) {
                            callback.invoke(Boolean.TRUE, json.optString("message"));
                        } else {
                            // Reached for type 3 from the send-email listener.
                            callback.invoke(Boolean.FALSE, json.optString("message", "Send failed"));
                        }
                    } catch (Exception e) {
                        callback.invoke(Boolean.FALSE, "Parsing error: " + resBody.substring(0, Math.min(100, resBody.length())));
                    }
                }
            }
        }
    }
}
