/*
 * Stand-in for the app's mail service at https://service.example, which can't be had here. It serves
 * login.php, forgot_password.php, send_email.php and logout.php over HTTPS on 127.0.0.1:443 with the
 * self-signed service.p12 beside it. Accounts come from accounts.properties; login issues a fresh
 * random token, logout withdraws it, and a delivered mail is printed and kept in delivered.
 * Started by the tests, or by hand as in the README.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceStub {
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final Properties accounts = new Properties();
    /** Live tokens, each with the email of its account. */
    public static final Map<String, String> tokens = new ConcurrentHashMap<>();
    public static final List<Mail> delivered = new CopyOnWriteArrayList<>();
    private static HttpsServer server;

    public record Mail(String sender, String recipient, String subject, String text) {
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Mail service stand-in on https://service.example (127.0.0.1:443)");
    }

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        try (InputStream in = new FileInputStream("stubs/accounts.properties")) {
            accounts.load(in);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/service.p12")) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", ServiceStub::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        JSONObject reply;
        try {
            reply = answer(exchange.getRequestURI().getPath(), authorization, body);
        } catch (JSONException e) {
            reply = failure("Bad request: " + e.getMessage());
        }
        byte[] bytes = reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject answer(String path, String authorization, String body) throws JSONException {
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
        switch (path) {
            case "/login.php" -> {
                JSONObject request = new JSONObject(body);
                String email = request.getString("email");
                if (!request.getString("password").equals(accounts.getProperty(email))) {
                    return failure("Invalid email or password");
                }
                String newToken = UUID.randomUUID().toString();
                tokens.put(newToken, email);
                return success("Logged in").put("token", newToken);
            }
            case "/forgot_password.php" -> {
                String email = new JSONObject(body).getString("email");
                if (accounts.getProperty(email) == null) {
                    return failure("No account for " + email);
                }
                deliver(new Mail("no-reply@service.example", email, "Password reset",
                        "A password reset was asked for this account."));
                return success("Password reset sent to " + email);
            }
            case "/send_email.php" -> {
                String sender = tokens.get(token);
                if (sender == null) {
                    return failure("Invalid or expired token");
                }
                JSONObject request = new JSONObject(body);
                Mail mail = new Mail(sender, request.getString("recipient"), request.getString("subject"),
                        request.getString("message"));
                deliver(mail);
                return success("Email sent to " + mail.recipient());
            }
            case "/logout.php" -> {
                return tokens.remove(token) == null ? failure("Invalid or expired token") : success("Logged out");
            }
            default -> {
                return null;
            }
        }
    }

    private static void deliver(Mail mail) {
        delivered.add(mail);
        System.out.println("Mail from " + mail.sender() + " to " + mail.recipient() + ": " + mail.subject()
                + "\n" + mail.text());
    }

    private static JSONObject success(String message) {
        return new JSONObject(Map.of("status", "success", "message", message));
    }

    private static JSONObject failure(String message) {
        return new JSONObject(Map.of("status", "error", "message", message));
    }
}
