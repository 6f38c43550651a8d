/*
 * Parse get-callback that, once a friend lookup finishes, shows either a follow button or its
 * opposite on one of two screens. The constructor picks the screen by setting type, and done casts
 * target back to that activity and toggles its public button fields.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;
import com.mivozo.enjoylife.activity.UserProfileActivity;
import com.parse.GetCallback;
import com.parse.ParseException;

import model.parse.Friend;

public final class FriendStatusCallback implements GetCallback<Friend> {
    /**
     * 1 for the profile screen, 0 for the viewer screen; done sends every value other than 1 to
     * the viewer branch.
     */
    public final int type;
    public final Object target;
    public FriendStatusCallback(LiveStreamViewActivity target) { type = 0; this.target = target; }
    public FriendStatusCallback(UserProfileActivity target) { type = 1; this.target = target; }
    @Override
    public final void done(Friend friend, ParseException e) {
        // OBJECT_NOT_FOUND: no friend record found
        switch (type) {
            // A found record means the user is already followed, so unfollow replaces follow.
            case 1: {
                UserProfileActivity profileActivity = (UserProfileActivity) target;
                // No record and OBJECT_NOT_FOUND both show follow. Any other error is only logged and
                // leaves the buttons as they were.
                if (e == null) { if (friend == null) { profileActivity.followButton.setVisibility(View.VISIBLE); profileActivity.unfollowButton.setVisibility(View.GONE); } else { profileActivity.unfollowButton.setVisibility(View.VISIBLE); profileActivity.followButton.setVisibility(View.GONE); } } else if (e.getCode() == ParseException.OBJECT_NOT_FOUND) { profileActivity.followButton.setVisibility(View.VISIBLE); profileActivity.unfollowButton.setVisibility(View.GONE); } else { Log.d("FriendsResponse", e.getMessage() + " " + e.getCode()); }
                return;
            }
            default: {
                LiveStreamViewActivity viewActivity = (LiveStreamViewActivity) target;
                // Same rules on the viewer screen, with followingButton in place of
                // unfollowButton; errors other than OBJECT_NOT_FOUND are logged under
                // FriendsResponse and change nothing.
                if (e == null) { if (friend == null) { viewActivity.followButton.setVisibility(View.VISIBLE); viewActivity.followingButton.setVisibility(View.GONE); } else { viewActivity.followButton.setVisibility(View.GONE); viewActivity.followingButton.setVisibility(View.VISIBLE); } } else if (e.getCode() == ParseException.OBJECT_NOT_FOUND) { viewActivity.followButton.setVisibility(View.VISIBLE); viewActivity.followingButton.setVisibility(View.GONE); } else { Log.d("FriendsResponse", e.getMessage() + " " + e.getCode()); }
                return;
            }
        }
    }
}
