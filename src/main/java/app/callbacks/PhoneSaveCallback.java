/*
 * Completion handler for a save on the OTP screen. After the progress dialog closes, a successful
 * save opens a PIN entry dialog. Its save button is handled by PinDialogClickListener with the PIN
 * field and the dialog. A failure shows the error message.
 */
package app.callbacks;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mivozo.enjoylife.R;
import com.mivozo.enjoylife.activity.VerifyOTPActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

public class PhoneSaveCallback implements SaveCallback {

    public final VerifyOTPActivity activity;

    @Override
    public void done(ParseException e) {

        activity.progressDialog.cancel();

        if (e == null) {
            VerifyOTPActivity verifyActivity = activity;
            Dialog dialog = new Dialog(verifyActivity);
            dialog.setContentView(R.layout.dialog_pin);
            // With cancelable off, Back or an outside tap does not dismiss the PIN dialog.
            dialog.setCancelable(false);
            EditText pinText = (EditText) dialog.findViewById(R.id.et_pin);
            ((TextView) dialog.findViewById(R.id.tv_btn_save)).setOnClickListener(new PinDialogClickListener(verifyActivity, pinText, dialog));
            // A color value of 0 is fully transparent, so the window draws no background of its
            // own behind the layout.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
        } else Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();

    }

    public PhoneSaveCallback(VerifyOTPActivity activity) {
        this.activity = activity;
    }
}
