/*
 * Opens the profile screen for a tapped row in the friends list. The row position is mapped to a
 * user through the activity's friend adapter, and that user goes into the intent under the key
 * "user".
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.listener.ItemClickListener;
import com.mivozo.enjoylife.activity.FriendsActivity;
import com.mivozo.enjoylife.activity.UserProfileActivity;

public class FriendsItemClickListener implements ItemClickListener {

    public final FriendsActivity activity;

    @Override
    public void onItemClick(View view, int position) {

        // Opens the clicked friend's profile.
        activity.startActivity(new Intent(activity, UserProfileActivity.class).putExtra("user", activity.friendAdapter.userAt(position)));
    }

    public FriendsItemClickListener(FriendsActivity friendsActivity) {
        this.activity = friendsActivity;
    }
}
