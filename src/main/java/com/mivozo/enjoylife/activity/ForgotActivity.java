/*
 * Holds the email field and a loading dialog for MultiClickListener, which receives this activity
 * and does the sending.
 */
package com.mivozo.enjoylife.activity;

import android.os.Bundle;
import android.widget.EditText;

import base.BaseActivity;

import com.mivozo.enjoylife.R;

import app.callbacks.MultiClickListener;
import app.ui.LoadingDialog;

/**
 * Password reset: the email typed here gets Parse's reset mail (MultiClickListener id 2).
 */
public class ForgotActivity extends BaseActivity {

    public EditText emailInput;

    public LoadingDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);

        // Created here but not shown here.
        progressDialog = new LoadingDialog(this);
        emailInput = findViewById(R.id.et_email);
        findViewById(R.id.tv_btn_send).setOnClickListener(new MultiClickListener(this));
    }
}
