/*
 * Click handler shared by two PIN dialogs, with the constructor picking the mode. In mode 0, on
 * the diamond purchase screen, the entered PIN is checked against the current user's stored PBKDF2
 * hash, or against a plain pinCode field when no hash exists yet, and a match opens the beans
 * exchange screen. In mode 1, after OTP verification, the entered PIN is hashed and saved, and the
 * user moves on to the diamond purchase screen. putPin and pinHash keep the stored form the same
 * on both paths.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.parse.ParseUser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import app.dialog.PinDialogViews;
import app.util.ActivityUtils;
import com.mivozo.enjoylife.R;
import com.mivozo.enjoylife.activity.BeansExchangeActivity;
import com.mivozo.enjoylife.activity.BuyDiamondActivity;
import com.mivozo.enjoylife.activity.VerifyOTPActivity;

public final class PinDialogClickListener implements View.OnClickListener {
    /**
     * 0 from the BuyDiamondActivity constructor, 1 from the VerifyOTPActivity one; onClick casts
     * owner and holder back to the matching types, so they must agree with mode.
     */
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

                // An empty field sets the error and stops here, so parseInt below never sees an
                // empty string.
                if (TextUtils.isEmpty(((EditText) viewHolder.pinField).getText().toString())) {
                    ((EditText) viewHolder.pinField).setError("Required");
                    ((EditText) viewHolder.pinField).requestFocus();
                } else {
                    // parseInt drops leading zeros, so "0042" and "42" are the same PIN both here
                    // and in the hash; text that is not digits or exceeds int range, such as
                    // 3000000000, throws NumberFormatException, which is not caught.
                    int enteredPin = Integer.parseInt(((EditText) viewHolder.pinField).getText().toString());
                    // getInt yields 0 when pinCode is absent, which is why the plain comparison
                    // below also requires has("pinCode").
                    int storedPin = activity.currentUser.getInt("pinCode");
                    String storedHash = activity.currentUser.getString("pinHash");

                    // A PIN kept in plain form from before is accepted once, then replaced by its
                    // hash.
                    if (storedHash == null ? activity.currentUser.has("pinCode") && enteredPin == storedPin
                            : storedHash.equals(pinHash(activity.currentUser, enteredPin))) {
                        // Only the plain-form path rewrites storage: the hash is written and
                        // pinCode removed, and the save runs in the background without being
                        // awaited before the dialog closes.
                        if (storedHash == null) {
                            putPin(activity.currentUser, enteredPin);
                            activity.currentUser.saveInBackground();
                        }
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
                    // Any earlier hash or plain PIN is overwritten, and the background save is not
                    // awaited before the screen is left.
                    putPin(otpActivity.currentUser, Integer.parseInt(pinInput.getText().toString()));
                    otpActivity.currentUser.saveInBackground();

                    otpDialog.cancel();

                    otpActivity.startActivity(new Intent(otpActivity, BuyDiamondActivity.class));
                    ActivityUtils.applyTransition(otpActivity);
                    // Finishing removes the OTP screen, so Back from the purchase screen does not
                    // return to it.
                    otpActivity.finish();
                }
                break;
        }
    }

    /** Keeps only the PIN's hash on the user; a PIN kept in plain form is removed. */
    static void putPin(ParseUser user, int pin) {
        // Nothing is saved here; each caller follows putPin with saveInBackground.
        user.put("pinHash", pinHash(user, pin));
        if (user.has("pinCode")) {
            user.remove("pinCode");
        }
    }

    /** PBKDF2 of the PIN, salted with the user's object id. */
    static String pinHash(ParseUser user, int pin) {
        try {
            // The salt is the UTF-8 bytes of the user's object id, so the same PIN hashes
            // differently for different users; 10000 iterations with a 256-bit key give 32 bytes,
            // which Base64 without line breaks turns into a 44-character string.
            PBEKeySpec spec = new PBEKeySpec(String.valueOf(pin).toCharArray(),
                    user.getObjectId().getBytes(StandardCharsets.UTF_8), 10000, 256);
            return Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(spec).getEncoded(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A missing PBKDF2 algorithm surfaces as an unchecked exception, so callers need no
            // checked handling.
            throw new IllegalStateException(e);
        }
    }
}
