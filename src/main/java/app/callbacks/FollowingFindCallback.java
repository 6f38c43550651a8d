/*
 * Completion handler for the following-list query. The progress dialog is cancelled first on every
 * outcome. A non-empty result replaces the activity's list and the adapter's data, an empty one
 * only shows a toast, and an error shows its message.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import app.adapter.FollowingAdapter;
import com.mivozo.enjoylife.activity.FollowingActivity;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import model.parse.Friend;

/**
 * Handles the following query. The result rows are typed as Friend, as this FindCallback declares.
 */
public class FollowingFindCallback implements FindCallback<Friend> {

    public final FollowingActivity activity;

    @Override
    public void done(List<Friend> list, ParseException e) {

        activity.progressDialog.cancel();

        if (e == null) {

            Log.d("FollowingRes", " Size " + list.size() + "");

            // An empty result leaves the earlier list and adapter contents in place.
            if (list.size() > 0) {
                activity.followingList = list;
                FollowingAdapter adapter = activity.followingAdapter;
                // The old list is cleared before the adapter's reference moves to the new one, and
                // notifyDataSetChanged then redraws the rows.
                adapter.followings.clear();
                adapter.followings = list;
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(activity, "You are not following", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public FollowingFindCallback(FollowingActivity followingActivity) {
        this.activity = followingActivity;
    }
}
