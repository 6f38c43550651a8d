/*
 * Follows or unfollows the shown user through a cloud function, sending the current user's id as
 * follower and the shown user's id as following. One class serves both buttons, chosen by the
 * index given at construction. Network availability is checked first; without a network a
 * no-internet toast appears and no call is made. On success the follow and unfollow buttons swap
 * visibility; a failure is only printed, which leaves the buttons as they were.
 */
package app.callbacks;

import android.view.View;

import com.mivozo.enjoylife.activity.UserProfileActivity;
import com.parse.ParseCloud;
import com.parse.ParseException;

import java.util.HashMap;

import app.ui.UiUtils;

public final class FollowToggleClickListener implements View.OnClickListener {
    public final int index;
    public final UserProfileActivity userProfile;

    public FollowToggleClickListener(UserProfileActivity userProfileActivity, int index) {
        this.index = index;
        this.userProfile = userProfileActivity;
    }

    // index 0 unfollows the shown user, any other index follows them
    @Override
    public final void onClick(View view) {
        if (index == 0) {
            UserProfileActivity activity = this.userProfile;
            if (UiUtils.isNetworkAvailable(activity)) {
                String followerId = activity.currentUser.getObjectId();
                String followingId = activity.otherUser.getObjectId();
                // Both branches build the same parameter map and differ only in the function name
                // and in which button ends up visible.
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("follower", followerId);
                params.put("following", followingId);
                try {
                    // callFunction is synchronous, so this waits for the server on the calling
                    // thread; the buttons are swapped below only when it succeeded.
                    ParseCloud.callFunction("unFollow", params);
                }
                catch (ParseException parseException) {
                    parseException.printStackTrace();
                    return;
                }
                activity.followButton.setVisibility(View.VISIBLE);
                activity.unfollowButton.setVisibility(View.GONE);
                return;
            }
            UiUtils.showNoInternetToast(activity);
            return;
        }
        UserProfileActivity userProfileActivity = this.userProfile;
        if (UiUtils.isNetworkAvailable(userProfileActivity)) {
            String followerId = userProfileActivity.currentUser.getObjectId();
            String followingId = userProfileActivity.otherUser.getObjectId();
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("follower", followerId);
            params.put("following", followingId);
            try {
                // Same as unfollow: the buttons are swapped below only when this call succeeded.
                ParseCloud.callFunction("follow", params);
            }
            catch (ParseException parseException) {
                parseException.printStackTrace();
                return;
            }
            userProfileActivity.followButton.setVisibility(View.GONE);
            userProfileActivity.unfollowButton.setVisibility(View.VISIBLE);
            return;
        }
        UiUtils.showNoInternetToast(userProfileActivity);
    }
}
