/*
 * One instance serves exactly one of the two code screens. Each constructor sets one activity
 * field and leaves the other null, and every override picks its screen by testing
 * otpVerifyActivity for null.
 */
package app.callbacks;

import android.widget.Toast;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.c_2;
import com.mivozo.enjoylife.activity.OTPVerifyActivity;
import com.mivozo.enjoylife.activity.VerifyOTPActivity;

import shared.EmailPasswordCredential;

/**
 * Phone verification callbacks of the two code screens: the sent code's verification id is kept
 * on the screen, a credential verified without typing signs in at once, a failure is shown.
 */
public final class PhoneCodeCallbacks extends c_2.b_2 {

    public final OTPVerifyActivity otpVerifyActivity;
    public final VerifyOTPActivity verifyOtpActivity;

    public PhoneCodeCallbacks(OTPVerifyActivity activity) {
        this.otpVerifyActivity = activity;
        this.verifyOtpActivity = null;
    }

    public PhoneCodeCallbacks(VerifyOTPActivity activity) {
        this.otpVerifyActivity = null;
        this.verifyOtpActivity = activity;
    }

    @Override
    public void b(String verificationId, c_2.a_2 token) {
        if (otpVerifyActivity != null) {
            otpVerifyActivity.verificationId = verificationId;
        } else {
            verifyOtpActivity.verificationId = verificationId;
        }
    }

    @Override
    public void c(EmailPasswordCredential credential) {
        // Sign-in completion goes to PhoneAuthListener for OTPVerifyActivity and to
        // PhoneVerifyListener for VerifyOTPActivity, each registered together with its own screen.
        if (otpVerifyActivity != null) {
            otpVerifyActivity.auth.signIn(credential)
                    .addOnCompleteListener(otpVerifyActivity, new PhoneAuthListener(otpVerifyActivity));
        } else {
            verifyOtpActivity.auth.signIn(credential)
                    .addOnCompleteListener(verifyOtpActivity, new PhoneVerifyListener(verifyOtpActivity));
        }
    }

    @Override
    public void d(FirebaseException exception) {
        // The toast uses whichever screen is set as its context and shows the exception's message
        // for the long duration.
        Toast.makeText(otpVerifyActivity != null ? otpVerifyActivity : verifyOtpActivity,
                exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
