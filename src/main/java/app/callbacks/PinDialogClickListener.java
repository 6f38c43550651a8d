package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.dialog.PinDialogViews;
import app.util.ActivityUtils;
import com.mivozo.enjoylife.R;
import com.mivozo.enjoylife.activity.BeansExchangeActivity;
import com.mivozo.enjoylife.activity.BuyDiamondActivity;
import com.mivozo.enjoylife.activity.VerifyOTPActivity;

public final class PinDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object holder;
    public final Dialog dialog;


    public PinDialogClickListener(BuyDiamondActivity owner, PinDialogViews holder, Dialog dialog) {
        this.mode = 0;
        this.owner = owner;
        this.holder = holder;
        this.dialog = dialog;
    }

    public PinDialogClickListener(VerifyOTPActivity owner, EditText holder, Dialog dialog) {
        this.mode = 1;
        this.owner = owner;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Simple switch to route actions based on mode
        switch (mode) {
            case 0:
                BuyDiamondActivity activity = (BuyDiamondActivity) owner;
                PinDialogViews viewHolder = (PinDialogViews) holder;
                Dialog dialogRef = dialog;

                if (TextUtils.isEmpty(((EditText) viewHolder.pinField).getText().toString())) {
                    ((EditText) viewHolder.pinField).setError("Required");
                    ((EditText) viewHolder.pinField).requestFocus();
                } else {
                    int enteredPin = Integer.parseInt(((EditText) viewHolder.pinField).getText().toString());
                    int storedPin = activity.currentUser.getInt("pinCode");

                    if (enteredPin == storedPin) {
                        dialogRef.dismiss();
                        activity.startActivity(new Intent(activity, BeansExchangeActivity.class));
                    } else {
                        Toast.makeText(activity, R.string.invalid_pin, Toast.LENGTH_LONG).show();
                    }
                }
                break; // End of Case 0

            default: // Case 1
                VerifyOTPActivity otpActivity = (VerifyOTPActivity) owner;
                EditText pinInput = (EditText) holder;
                Dialog otpDialog = dialog;

                if (TextUtils.isEmpty(pinInput.getText().toString())) {
                    pinInput.setError("Required");
                    pinInput.requestFocus();
                } else {
                    otpActivity.currentUser.put("pinCode", Integer.parseInt(pinInput.getText().toString()));
                    otpActivity.currentUser.saveInBackground();

                    otpDialog.cancel();

                    otpActivity.startActivity(new Intent(otpActivity, BuyDiamondActivity.class));
                    ActivityUtils.applyTransition(otpActivity);
                    otpActivity.finish();
                }
                break;
        }
    }
}
