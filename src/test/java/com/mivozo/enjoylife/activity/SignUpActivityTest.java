/*
 * Runs sign-up end to end against the Firebase Auth emulator and the Parse server. Before every
 * test, a fresh SignUpActivity is filled with a unique username and email, a random US number and
 * a date of birth. The tests choose a gender and submit. On success, OTPVerifyActivity is built
 * from the recorded intent, and the code the emulator sent is read back and entered. That leaves
 * the new Parse user signed in at HomeActivity with the form's values. The other tests check the
 * refusals that stop the flow before it leaves the form.
 */
package com.mivozo.enjoylife.activity;

import static com.mivozo.enjoylife.activity.TestSupport.user;
import static com.mivozo.enjoylife.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.mivozo.enjoylife.R;
import com.parse.ParseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import auth.compat.FallbackAuthImplTest;
import model.parse.User;

/** A5: sign-up with a phone code from the Firebase Auth emulator, on the local Parse server. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    private SignUpActivity signUp;
    /**
     * "202" followed by a seven-digit number from 2000000 to 9999998, for example 2025551234. A
     * new number each run keeps the duplicate-phone check from tripping on users left by earlier
     * runs.
     */
    private final String carrierNumber = "202" + (2000000 + new Random().nextInt(7999999));

    @Before
    public void fillTheForm() {
        ParseUser.logOut();
        signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The nanosecond stamp keeps the username and email unique across runs on the same server.
        String name = "signup" + System.nanoTime();
        signUp.nameInput.setText("Ann");
        signUp.userNameInput.setText(name);
        signUp.emailInput.setText(name + "@example.com");
        signUp.passwordInput.setText("secret");
        signUp.countryPicker.setCountryForNameCode("US");
        signUp.phoneInput.setText(carrierNumber);
        // The date is chosen through the real DatePickerDialog, and its positive button is pressed
        // so the screen's own listener receives it.
        signUp.dateOfBirthText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2000, 0, 15);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void signUpWithTheSentCodeEndsSignedInAtHome() throws Exception {
        signUp.femaleText.performClick();
        signUp.signUpButton.performClick();

        // Polled with peek so that the intent is still queued when it is read on the next line.
        assertTrue(waitFor(() -> shadowOf(signUp).peekNextStartedActivity() != null));
        Intent next = shadowOf(signUp).getNextStartedActivity();
        OTPVerifyActivity otp = Robolectric.buildActivity(OTPVerifyActivity.class, next).setup().get();
        // verificationId is filled in only after the emulator answers the phone request.
        assertTrue(waitFor(() -> otp.verificationId != null));
        // Reads the code the emulator sent for this verificationId, so no SMS is needed.
        otp.binding.codeInput.setText(FallbackAuthImplTest.sentCode(otp.verificationId));
        otp.findViewById(R.id.tv_btn_verify).performClick();

        assertTrue(waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        User user = (User) ParseUser.getCurrentUser();
        assertEquals("Ann", user.getName());
        assertEquals("Female", user.getGender());
        // The picker month 0 is stored as 1, day first: 15 January 2000 becomes "15/1/2000".
        assertEquals("15/1/2000", user.getString("dob"));
        // The phone is stored as a number with the country code 1 in front, for example
        // 12025551234.
        assertEquals(Long.parseLong("1" + carrierNumber), user.getLong("phone"));
        ParseUser.logOut();
    }

    @Test
    public void aPhoneAlreadyTakenIsRefused() throws Exception {
        // Another account already holds the exact value this form will submit, country code
        // included.
        User owner = user("owner");
        owner.put("phone", Long.parseLong("1" + carrierNumber));
        owner.save();
        ParseUser.logOut();

        signUp.maleText.performClick();
        signUp.signUpButton.performClick();

        assertTrue(waitFor(() -> "Phone Already exist".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void aMissingGenderIsRefused() {
        // No gender is chosen, so the form is refused at once, before any server or emulator call.
        signUp.signUpButton.performClick();

        assertEquals("Please select your gender", ShadowToast.getTextOfLatestToast());
    }
}
