/*
 * Turns taps on the profile screen's menu into navigation, with the mode given at construction
 * choosing the target. Mode 0 opens profile detail, 1 following, 2 followers, 3 friends, 4
 * purchases and 5 diamond purchase; any other value logs out. Every screen change is followed at
 * once by ActivityUtils.applyTransition on the same activity.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.mivozo.enjoylife.activity.BuyDiamondActivity;
import com.mivozo.enjoylife.activity.FollowerActivity;
import com.mivozo.enjoylife.activity.FollowingActivity;
import com.mivozo.enjoylife.activity.FriendsActivity;
import com.mivozo.enjoylife.activity.ProfileActivity;
import com.mivozo.enjoylife.activity.ProfileDetailActivity;
import com.mivozo.enjoylife.activity.PurchaseActivity;
import com.parse.ParseUser;

import app.ui.UiUtils;
import app.util.ActivityUtils;

public final class ProfileMenuClickListener implements View.OnClickListener {

    public ProfileMenuClickListener(ProfileActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public final ProfileActivity activity;
    public final int mode;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Each case returns right after its transition, so control never falls into the
                // logout branch.
                activity.startActivity(new Intent(activity, ProfileDetailActivity.class));
                ActivityUtils.applyTransition(activity);
                return;
            case 1:
                activity.startActivity(new Intent(activity, FollowingActivity.class));
                ActivityUtils.applyTransition(activity);
                return;
            case 2:
                activity.startActivity(new Intent(activity, FollowerActivity.class));
                ActivityUtils.applyTransition(activity);
                return;
            case 3:
                activity.startActivity(new Intent(activity, FriendsActivity.class));
                ActivityUtils.applyTransition(activity);
                return;
            case 4:
                activity.startActivity(new Intent(activity, PurchaseActivity.class));
                ActivityUtils.applyTransition(activity);
                return;
            case 5:
                activity.startActivity(new Intent(activity, BuyDiamondActivity.class));
                ActivityUtils.applyTransition(activity);
                return;
            default:
                // Logs out of Parse first and then hands the activity to UiUtils.goToLogin; unlike
                // the other cases, no transition is applied here.
                ParseUser.logOut();
                UiUtils.goToLogin(activity);
        }
    }
}
