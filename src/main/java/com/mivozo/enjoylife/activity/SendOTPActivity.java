/*
 * Screen where the user enters a phone number with a country code; the send button hands this
 * activity to MultiClickListener, which can read phoneInput, countryPicker and phoneNumber.
 */
package com.mivozo.enjoylife.activity;

import android.os.Bundle;
import android.widget.EditText;

import base.BaseActivity;

import com.hbb20.CountryCodePicker;
import com.mivozo.enjoylife.R;

import app.callbacks.MultiClickListener;

public class SendOTPActivity extends BaseActivity {

    public EditText phoneInput;

    public CountryCodePicker countryPicker;

    public String phoneNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_o_t_p);

        phoneInput = findViewById(R.id.et_number);
        countryPicker = findViewById(R.id.countryPicker);

        // Only the send button is wired.
        findViewById(R.id.tv_btn_send).setOnClickListener(new MultiClickListener(this));

    }
}
