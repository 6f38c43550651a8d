/*
 * Reads the number from the intent and takes the signed-in Parse user. It shows a one-minute
 * countdown, wires the verify button to a MultiClickListener and starts phone verification with
 * PhoneCodeCallbacks; the listener and the callbacks both get this activity. It shares the
 * activity_verify_otp layout with the sign-up code screen.
 */
package com.mivozo.enjoylife.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.c_2;
import com.mivozo.enjoylife.R;
import com.parse.ParseUser;

import java.util.concurrent.TimeUnit;

import app.callbacks.MultiClickListener;
import app.callbacks.PhoneCodeCallbacks;
import app.ui.LoadingDialog;

import model.parse.User;

/**
 * Wallet phone check: an SMS code goes to the number from SendOTPActivity (extra "phone"); the
 * typed code (MultiClickListener id 8) verifies it, the phone is saved on the signed-in user and
 * a PIN is set.
 */
public class VerifyOTPActivity extends BaseActivity {

    public String phoneNumber;

    public ParseUser userObject;

    public User currentUser;

    public CountDownTimer otpTimer;

    public LoadingDialog progressDialog;

    public String verificationId;

    public FirebaseAuth auth;

    public EditText codeInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);

        phoneNumber = getIntent().getStringExtra("phone");
        // The cast needs the current user to be a User instance; a null user passes through as
        // null.
        currentUser = (User) ParseUser.getCurrentUser();
        // Both fields refer to the same user object, so a change made through either shows in the
        // other.
        userObject = currentUser;
        progressDialog = new LoadingDialog(this);
        codeInput = (EditText) findViewById(R.id.et_code);
        // Final so the anonymous timer below can capture it.
        final TextView timerText = (TextView) findViewById(R.id.tv_timer);
        // Counts down the code's 60 seconds.
        otpTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds left, e.g. 42999 ms shows 42; ticks can
                // skip the last second, which is why onFinish writes 0 itself.
                timerText.setText(String.valueOf(millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                timerText.setText("0");
            }
        }.start();
        auth = FirebaseAuth.getInstance();
        findViewById(R.id.tv_btn_verify).setOnClickListener(new MultiClickListener(this));
        // The 60-second timeout here matches the timer's 60000 ms, so the countdown ends when the
        // code window does.
        c_2.getInstance(auth).verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS, this,
                new PhoneCodeCallbacks(this));
    }
}
