/*
 * Writes the date picked in a DatePickerDialog into the date-of-birth field of either the profile
 * detail screen or the sign-up screen, and the constructor used decides which.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.mivozo.enjoylife.activity.ProfileDetailActivity;
import com.mivozo.enjoylife.activity.SignUpActivity;

public final class DatePickerCallback implements DatePickerDialog.OnDateSetListener {
    public final Object target;
    public final int mode;

    public DatePickerCallback(ProfileDetailActivity activity) {
        this.target = activity;
        this.mode = 0;
    }

    public DatePickerCallback(SignUpActivity activity) {
        this.target = activity;
        this.mode = 1;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (mode) {
            case 0:
                ProfileDetailActivity profileDetailActivity = (ProfileDetailActivity) target;
                // DatePicker months start at zero, hence month + 1: month 0, day 5 of year Y shows
                // as 5/1/Y, with no zero padding.
                profileDetailActivity.dobText.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                break;
            default:
                SignUpActivity signUpActivity = (SignUpActivity) target;
                // The sign-up screen also keeps the same string in dateOfBirth, which is assigned
                // inside the setText call.
                signUpActivity.dateOfBirthText.setText(signUpActivity.dateOfBirth = dayOfMonth + "/" + (month + 1) + "/" + year);
                break;

        }
    }

}
