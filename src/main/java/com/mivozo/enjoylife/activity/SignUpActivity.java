/*
 * Sign-up form. onCreate finds the name, username, email, password, phone and country views and
 * hands taps on sign-up, the three gender options and date of birth to SignUpClickListener with
 * the numbers 0 to 4. The gender, dateOfBirth and phoneNumber fields start empty and are public,
 * as is dateListener, which passes picked dates to DatePickerCallback with this activity.
 */
package com.mivozo.enjoylife.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity;

import com.hbb20.CountryCodePicker;
import com.mivozo.enjoylife.R;

import app.callbacks.DatePickerCallback;
import app.callbacks.SignUpClickListener;

import app.ui.LoadingDialog;

public class SignUpActivity extends BaseActivity {

    public EditText nameInput;

    public EditText userNameInput;

    public EditText emailInput;

    public EditText passwordInput;

    public TextView femaleText;

    public TextView maleText;

    public TextView otherText;

    public TextView dateOfBirthText;

    public Button signUpButton;

    public CountryCodePicker countryPicker;

    public EditText phoneInput;

    public LoadingDialog loadingDialog;
    public DatePickerDialog.OnDateSetListener dateListener;

    /**
     * Empty strings rather than null, so these can be read before the user picks anything.
     */
    public String gender = "";
    public String dateOfBirth = "";
    public String phoneNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        loadingDialog = new LoadingDialog(this);

        nameInput = findViewById(R.id.et_name);
        userNameInput = findViewById(R.id.et_user_name);
        emailInput = findViewById(R.id.et_email);
        passwordInput = findViewById(R.id.et_password);
        femaleText = findViewById(R.id.tv_female);
        maleText = findViewById(R.id.tv_male);
        otherText = findViewById(R.id.tv_other);
        dateOfBirthText = findViewById(R.id.tv_date_of_birth);
        TextView countryText = findViewById(R.id.tv_country);
        signUpButton = findViewById(R.id.btn_sign_up);
        countryPicker = findViewById(R.id.countryPicker);
        phoneInput = findViewById(R.id.etPhone);

        // Number 0 is the sign-up button; 1, 2 and 3 are the female, male and other options; 4 is
        // the date of birth label.
        signUpButton.setOnClickListener(new SignUpClickListener(this, 0));
        femaleText.setOnClickListener(new SignUpClickListener(this, 1));
        maleText.setOnClickListener(new SignUpClickListener(this, 2));
        otherText.setOnClickListener(new SignUpClickListener(this, 3));
        dateOfBirthText.setOnClickListener(new SignUpClickListener(this, 4));

        // Set last, after the views and listeners, from the same DatePickerCallback type used on
        // the profile detail screen.
        dateListener = new DatePickerCallback(this);

    }

}
