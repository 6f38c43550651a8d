/*
 * Completion handler for a Parse query of Friend rows on the follower screen. The progress dialog
 * is cancelled before the result is checked, so it closes on success and on error alike.
 */
package app.callbacks;

import android.widget.Toast;

import app.adapter.FollowerAdapter;
import com.mivozo.enjoylife.activity.FollowerActivity;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import model.parse.Friend;

public class FollowerFindCallback implements FindCallback<Friend> {

    public final FollowerActivity activity;

    @Override
    public void done(List<Friend> list, ParseException e) {
        activity.progressDialog.cancel();

        // On success the list is stored on the activity and swapped into the adapter even when it
        // is empty; zero rows show no message.
        if (e == null) {
            activity.followerList = list;

            FollowerAdapter adapter = activity.followerAdapter;
            adapter.followers.clear();
            adapter.followers = list;
            adapter.notifyDataSetChanged();

        } else {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public FollowerFindCallback(FollowerActivity followerActivity) {
        this.activity = followerActivity;
    }
}
