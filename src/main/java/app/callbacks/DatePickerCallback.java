package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.mivozo.enjoylife.activity.ProfileDetailActivity;
import com.mivozo.enjoylife.activity.SignUpActivity;

import java.util.Objects;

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
                ProfileDetailActivity activity = ((ProfileDetailActivity) target);
                Objects.requireNonNull(activity);
                String date = dayOfMonth + "/" + (month + 1) + "/" + year;
                activity.dobText.setText(date);
                break;
            default:
                SignUpActivity activity2 = ((SignUpActivity) target);
                Objects.requireNonNull(activity2);
                String date2 = dayOfMonth + "/" + (month + 1) + "/" + year;
                activity2.dateOfBirthText.setText(activity2.dateOfBirth = date2);
                break;

        }
    }

}
