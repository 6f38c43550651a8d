/*
 * Completion listener for the OTP screen's phone verification task: success shows the progress
 * dialog, stores the phone number on the pending user and signs up through OtpSignUpCallback;
 * failure cancels the dialog, logs the task and shows a retry toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.mivozo.enjoylife.activity.OTPVerifyActivity;

public class PhoneAuthListener implements OnCompleteListener<Object> {
    public final OTPVerifyActivity activity;
    public PhoneAuthListener(OTPVerifyActivity activity) { this.activity = activity; }
    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            activity.progressDialog.show();
            // parseLong throws NumberFormatException on spaces or letters, and any leading zeros
            // are lost in the stored long.
            long phoneNumber = Long.parseLong(activity.phoneNumber);
            activity.user.put("phone", phoneNumber);
            activity.user.signUpInBackground(new OtpSignUpCallback(activity));
        } else {
            activity.progressDialog.cancel();
            Log.d("PhoneAuthActivity", "TASK FAIL " + task.toString());
            Toast.makeText(activity, "Something went wrong please try again!", Toast.LENGTH_LONG).show();
        }
    }
}
