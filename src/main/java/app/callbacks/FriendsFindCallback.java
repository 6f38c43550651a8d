/*
 * Completion handler for the friends query. The progress dialog closes first on each outcome, and
 * errors show their message as a long toast.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import app.adapter.FriendAdapter;
import com.mivozo.enjoylife.activity.FriendsActivity;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import model.parse.Friend;

public class FriendsFindCallback implements FindCallback<Friend> {

    public final FriendsActivity activity;

    @Override
    public void done(List<Friend> list, ParseException e) {

        activity.progressDialog.cancel();

        if (e == null) {

            // With at least one row, the list goes to the activity and the adapter. With zero
            // rows, both keep their earlier contents and a long toast suggests finding friends.
            if (list.size() > 0) {
                Log.d("FriendsList", "Size " + list.size());

                activity.friendList = list;

                FriendAdapter adapter = activity.friendAdapter;

                adapter.friends.clear();
                adapter.friends = list;
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(activity, "You don't have friend. Let's find friend.", Toast.LENGTH_LONG).show();
            }


        } else {

            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();

        }

    }

    public FriendsFindCallback(FriendsActivity friendsActivity) {
        this.activity = friendsActivity;
    }
}
