/*
 * Mirrors a gender radio group into the profile screen: the checked button's id sets
 * activity.genderText to "Female", "Male" or "Other".
 */
package app.callbacks;

import android.widget.RadioGroup;

import com.mivozo.enjoylife.R;
import com.mivozo.enjoylife.activity.ProfileDetailActivity;

public final class GenderChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final ProfileDetailActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rFeMale:
                activity.genderText.setText("Female");
                return;
            case R.id.rMale:
                activity.genderText.setText("Male");
                return;
            case R.id.rOther:
                activity.genderText.setText("Other");
                return;
            // Any other id, such as -1 when the group's selection is cleared, leaves the text as
            // it was.
            default:
                return;
        }
    }

    public GenderChangeListener(ProfileDetailActivity profileDetailActivity) {
        this.activity = profileDetailActivity;
    }
}
