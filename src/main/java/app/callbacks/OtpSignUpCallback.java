/*
 * Finishes the OTP screen's sign-up. The progress dialog is closed first in every outcome, and a
 * null exception then moves on to the home screen.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.mivozo.enjoylife.activity.HomeActivity;
import com.mivozo.enjoylife.activity.OTPVerifyActivity;
import com.parse.ParseException;
import com.parse.SignUpCallback;

public class OtpSignUpCallback implements SignUpCallback {

    public final OTPVerifyActivity otpActivity;

    public OtpSignUpCallback(OTPVerifyActivity activity) {
        this.otpActivity = activity;
    }

    @Override
    public void done(ParseException e) {
        otpActivity.progressDialog.cancel();
        if (e == null) {
            otpActivity.startActivity(new Intent(otpActivity, HomeActivity.class));
            // Finishing removes the OTP screen from the back stack, so Back does not return to it.
            otpActivity.finish();
            return;
        }
        // On failure the user stays on the OTP screen and sees the Parse error message as a toast.
        Log.e(otpActivity.getClass().getName(), "logePrintError->> " + e.getMessage());
        Toast.makeText(otpActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
