/*
 * Finishes phone verification for the OTP screen. When the verification task succeeds, it writes
 * the phone number and a verified flag onto the activity's user object and saves it in the
 * background, handing the result to PhoneSaveCallback. When the task fails, it stops the OTP timer
 * and progress dialog and asks the user to retry.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.mivozo.enjoylife.activity.VerifyOTPActivity;

public class PhoneVerifyListener implements OnCompleteListener<Object> {

    public final VerifyOTPActivity activity;

    public PhoneVerifyListener(VerifyOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if(task.isSuccessful()){
            String phoneNumber = activity.phoneNumber;
            // phoneNumber must parse as a long. Long.parseLong accepts an optional leading sign,
            // but spaces, dashes or other characters throw NumberFormatException.
            long numberAsLong = Long.parseLong(phoneNumber);
            // The cast stores the phone as a Number rather than as text, so the saved "phone"
            // field is numeric.
            activity.userObject.put("phone", (Number) numberAsLong);
            activity.userObject.put("phoneVerified", true);
            activity.userObject.saveInBackground(new PhoneSaveCallback(activity));
        }else{

            // Both the countdown and the dialog are cancelled before the toast, so the screen no
            // longer waits on the failed attempt.
            activity.otpTimer.cancel();
            activity.progressDialog.cancel();
            Log.d("PhoneAuthActivity", "TASK FAIL " + task.toString());
            Toast.makeText(activity, "Something went wrong please try again!", Toast.LENGTH_LONG).show();
        }
    }
}
