/*
 * Reads the pending user and phone number from the launching intent, wires the verify button to a
 * MultiClickListener, then starts phone verification for that number. That verification has a
 * 60-second timeout and reports to PhoneCodeCallbacks. The listener and the callbacks both get
 * this activity, and its public fields are the state they share.
 */
package com.mivozo.enjoylife.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import base.BaseActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.c_2;
import com.mivozo.enjoylife.R;

import java.util.concurrent.TimeUnit;

import app.callbacks.MultiClickListener;
import app.callbacks.PhoneCodeCallbacks;
import app.ui.LoadingDialog;

import model.parse.User;

/**
 * Last sign-up step: an SMS code goes to the new user's phone (extra "phone"); the typed code
 * signs in with Firebase (MultiClickListener id 5), then the user from extra "register" is
 * signed up on Parse.
 */
public class OTPVerifyActivity extends BaseActivity {

    public User user;

    public String phoneNumber;

    public LoadingDialog progressDialog;

    public String verificationId;

    public FirebaseAuth auth;

    public Binding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);

        // Built after setContentView, since Binding looks its view up in the layout set just
        // above.
        binding = new Binding(this);
        user = getIntent().getParcelableExtra("register");
        phoneNumber = getIntent().getStringExtra("phone");
        progressDialog = new LoadingDialog(this);
        auth = FirebaseAuth.getInstance();
        findViewById(R.id.tv_btn_verify).setOnClickListener(new MultiClickListener(this));
        // Uses auth, so it must stay after auth is assigned; 60 with TimeUnit.SECONDS gives one
        // minute.
        c_2.getInstance(auth).verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS, this,
                new PhoneCodeCallbacks(this));
    }

    /** The views of the code screen. */
    public static final class Binding {
        public final EditText codeInput;

        /**
         * Finds the view once, so the activity's content view must already be set when this runs.
         */
        public Binding(Activity activity) {
            codeInput = activity.findViewById(R.id.et_code);
        }
    }
}
