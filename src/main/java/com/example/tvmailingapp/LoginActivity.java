/*
 * Builds the login screen and opens the session preferences, then gives the email and password
 * fields and both buttons to a login listener and a password-reset listener. Each listener also
 * holds this activity, so it can act on the reply. The reset listener gets no password field.
 */
package com.example.tvmailingapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import app.mail.auth.ForgotPasswordClickListener;
import app.mail.auth.LoginClickListener;
import app.mail.auth.SessionManager;

/**
 * The launcher: logs in, or asks for a password reset.
 */
public final class LoginActivity extends Activity {
    /**
     * Public so that the tests can read the stored token through its preferences.
     */
    public SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Created before either listener is attached. After a successful login the token is found
        // in these preferences.
        sessionManager = new SessionManager(this);
        EditText emailField = findViewById(R.id.email);
        EditText passwordField = findViewById(R.id.password);
        Button loginButton = findViewById(R.id.login_button);
        Button forgotPasswordButton = findViewById(R.id.forgot_password_button);
        loginButton.setOnClickListener(new LoginClickListener(emailField, passwordField, loginButton, this));
        forgotPasswordButton.setOnClickListener(new ForgotPasswordClickListener(emailField, forgotPasswordButton, this));
    }
}
