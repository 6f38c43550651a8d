/*
 * Click handler for the sign-up screen, where the mode given at construction picks the action.
 * Mode 0 checks the form, stopping at the first problem, and once everything is filled in asks the
 * Parse cloud function isPhoneAlready whether the phone number is taken, with PhoneCheckCallback
 * handling the reply. Modes 1 to 3 pick a gender and restyle the three gender buttons; any other
 * mode opens a date picker that reports to the activity's dateListener. Mode 0 later checks the
 * gender and date of birth stored on the activity.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import app.ui.UiUtils;
import com.mivozo.enjoylife.R;
import com.mivozo.enjoylife.activity.SignUpActivity;
import com.parse.ParseCloud;

import java.util.Calendar;
import java.util.HashMap;

public final class SignUpClickListener implements View.OnClickListener {
    public final int mode;
    public final SignUpActivity activity;


    public SignUpClickListener(SignUpActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        SignUpActivity act;
        switch (mode) {
            case 0:
                act = activity;
                // Without a network nothing is checked, and only the no-internet toast is shown.
                if (UiUtils.isNetworkAvailable(act)) {
                    // Checks run in order: email present, user name present, email format,
                    // password, gender, date of birth, phone. Only the first failure is reported,
                    // through the field's error and focus or a toast.
                    if (TextUtils.isEmpty(act.emailInput.getText().toString())) {
                        act.emailInput.setError("Required");
                        act.emailInput.requestFocus();
                    } else if (TextUtils.isEmpty(act.userNameInput.getText().toString())) {
                        act.userNameInput.setError("Required");
                        act.userNameInput.requestFocus();
                    } else {
                        String email = act.emailInput.getText().toString();
                        boolean isEmailValid = false;

                        if (!TextUtils.isEmpty(email) &&
                                Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            isEmailValid = true;
                        }

                        if (!isEmailValid) {
                            Toast.makeText(act, "Invalid email address", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(act.emailInput.getText().toString())) {
                            act.emailInput.setError("Required");
                            act.emailInput.requestFocus();
                        } else if (TextUtils.isEmpty(act.passwordInput.getText().toString())) {
                            act.passwordInput.setError("Required");
                            act.passwordInput.requestFocus();
                        } else if (act.gender.isEmpty()) {
                            Toast.makeText(act, "Please select your gender", Toast.LENGTH_SHORT).show();
                        } else if (act.dateOfBirth.isEmpty()) {
                            Toast.makeText(act, "Please select your Date of birth", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(act.phoneInput.getText().toString())) {
                            act.phoneInput.setError("Required");
                            act.phoneInput.requestFocus();
                        } else {
                            // The phone field is registered with the country picker before
                            // reading, so both numbers carry the chosen country code; the form
                            // with a plus is kept on the activity and the form without it is sent
                            // to the cloud function.
                            act.countryPicker.registerCarrierNumberEditText(act.phoneInput);
                            act.phoneNumber = act.countryPicker.getFullNumberWithPlus();
                            String fullNumber = act.countryPicker.getFullNumber();

                            // The loading dialog is shown before the background call starts; the
                            // reply goes to PhoneCheckCallback.
                            act.loadingDialog.show();
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("phone", fullNumber);

                            ParseCloud.callFunctionInBackground("isPhoneAlready",
                                    params, new PhoneCheckCallback(act));
                        }
                    }
                } else {
                    UiUtils.showNoInternetToast(act);
                }
                return;

            case 1:
                act = activity;
                // The chosen button gets white text on the filled round background, and the other
                // two are reset to the outlined background with dark pink text, so exactly one
                // looks selected; modes 2 and 3 do the same for their own button.
                act.gender = "Female";
                act.femaleText.setTextColor(act.getResources().getColor(R.color.white));
                act.femaleText.setBackgroundResource(R.drawable.edit_text_round_fill);
                act.maleText.setBackgroundResource(R.drawable.edit_text_round);
                act.otherText.setBackgroundResource(R.drawable.edit_text_round);
                act.maleText.setTextColor(act.getResources().getColor(R.color.dark_pink));
                act.otherText.setTextColor(act.getResources().getColor(R.color.dark_pink));
                return;

            case 2:
                act = activity;
                act.gender = "Male";
                act.maleText.setTextColor(act.getResources().getColor(R.color.white));
                act.maleText.setBackgroundResource(R.drawable.edit_text_round_fill);
                act.femaleText.setBackgroundResource(R.drawable.edit_text_round);
                act.otherText.setBackgroundResource(R.drawable.edit_text_round);
                act.femaleText.setTextColor(act.getResources().getColor(R.color.dark_pink));
                act.otherText.setTextColor(act.getResources().getColor(R.color.dark_pink));
                return;

            case 3:
                act = activity;
                act.gender = "Other";
                act.otherText.setTextColor(act.getResources().getColor(R.color.white));
                act.otherText.setBackgroundResource(R.drawable.edit_text_round_fill);
                act.femaleText.setBackgroundResource(R.drawable.edit_text_round);
                act.maleText.setBackgroundResource(R.drawable.edit_text_round);
                act.femaleText.setTextColor(act.getResources().getColor(R.color.dark_pink));
                act.maleText.setTextColor(act.getResources().getColor(R.color.dark_pink));
                return;

            default:
                act = activity;
                // The picker opens on today's date; Calendar.MONTH counts from zero, so March is
                // 2, which is the form DatePickerDialog expects.
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(act, act.dateListener, year, month, day);
                dialog.show();
        }
    }
}
