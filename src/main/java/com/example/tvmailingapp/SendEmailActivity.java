/*
 * Builds the send screen. The send listener gets its button, the recipient, subject and message
 * views and this activity. The logout listener gets this activity and its button.
 */
package com.example.tvmailingapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import app.mail.auth.LogoutClickListener;
import app.mail.auth.SendEmailClickListener;
import app.mail.auth.SessionManager;

/**
 * Sends an email with the stored token, or logs out.
 */
public final class SendEmailActivity extends Activity {
    /**
     * ResetOrLogoutResultRunnable casts its activity to this class and clears auth_token here, so
     * the field must be set in onCreate before any click.
     */
    public SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_email);
        sessionManager = new SessionManager(this);
        Button sendButton = findViewById(R.id.send_button);
        Button logoutButton = findViewById(R.id.logout_button);
        sendButton.setOnClickListener(new SendEmailClickListener(sendButton, findViewById(R.id.recipient),
                findViewById(R.id.subject), findViewById(R.id.message), this));
        logoutButton.setOnClickListener(new LogoutClickListener(this, logoutButton));
    }
}
