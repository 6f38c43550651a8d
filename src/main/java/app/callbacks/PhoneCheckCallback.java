/*
 * Handles the cloud reply to a phone-number check during sign-up. The loading dialog is dismissed
 * first in every case, and an error shows a generic toast. A reply whose text contains "true"
 * reports the phone as taken. Any other reply builds an unsaved User from the form and opens OTP
 * verification with it.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.mivozo.enjoylife.activity.OTPVerifyActivity;
import com.mivozo.enjoylife.activity.SignUpActivity;
import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import app.util.ActivityUtils;
import model.parse.User;

public class PhoneCheckCallback implements FunctionCallback<Object> {

    public final SignUpActivity activity;

    public PhoneCheckCallback(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(Object object, ParseException e) {
        activity.loadingDialog.dismiss();
        if (e == null) {
            Log.d("CloudResponse", object.toString());
            // This is a substring test on the reply's toString, so any reply text that contains
            // "true" counts as taken.
            if (object.toString().contains("true")) {
                Toast.makeText(activity, "Phone Already exist", Toast.LENGTH_SHORT).show();
            }else {

                // phone is free: build the user and continue with OTP verification
                User user = ParseObject.create(User.class);
                user.put("Name", activity.nameInput.getText().toString());
                user.setUsername(activity.userNameInput.getText().toString());
                user.put("email", activity.emailInput.getText().toString());
                user.put("password", activity.passwordInput.getText().toString());
                user.put("Gender", activity.gender);
                user.put("dob", activity.dateOfBirth);
                user.put("Country", activity.countryPicker.getSelectedCountryName());
                // The phone number goes as its own extra taken from phoneNumber and is never put
                // on the user; this log compares the typed text, the picker value and the user's
                // phone field.
                Log.d("Number",
                        "From Edit Text " + activity.phoneInput.getText().toString() + "\n Name " + user.getName()
                        + "\n From Picker " + activity.phoneNumber + "\n From Class " + user.getInt("phone"));
                // The user object travels in the intent under the "register" key; nothing is saved
                // to the server here.
                activity.startActivity(new Intent(activity, OTPVerifyActivity.class).putExtra("register", user)
                        .putExtra("phone", activity.phoneNumber));
                ActivityUtils.applyForwardTransition(activity);

            }
        } else {
            Toast.makeText(activity, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
        }

    }
}
