/*
 * Shows the login form and gives each of its three tappable views its own LoginClickListener,
 * which receives this activity and an id: 0 for the forgot-password link, 1 for the login button,
 * 2 for the Facebook button. The inputs and loading dialog are public, so those listeners, each
 * holding this activity, can reach them.
 */
package com.mivozo.enjoylife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import base.BaseActivity;

import com.mivozo.enjoylife.R;
import com.parse.ParseFacebookUtils;

import app.callbacks.LoginClickListener;

import app.ui.LoadingDialog;

/**
 * Login by username and password, with links to password reset and Facebook login.
 */
public class LoginActivity extends BaseActivity {

    public EditText usernameInput;

    public EditText passwordInput;

    public LoadingDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        progressDialog = new LoadingDialog(this);
        usernameInput = findViewById(R.id.et_username);
        passwordInput = findViewById(R.id.et_password);

        // The second argument is the only thing that tells these three listeners apart.
        findViewById(R.id.tv_forgot).setOnClickListener(new LoginClickListener(this, 0));
        findViewById(R.id.btn_login).setOnClickListener(new LoginClickListener(this, 1));
        findViewById(R.id.btn_facebook).setOnClickListener(new LoginClickListener(this, 2));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base activity sees the result first, then Parse's Facebook utilities get the same
        // three values.
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook login screen reports back here; Parse finishes the login from it.
        ParseFacebookUtils.onActivityResult(requestCode, resultCode, data);
    }
}
