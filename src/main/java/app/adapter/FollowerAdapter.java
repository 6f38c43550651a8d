/*
 * Reuses FriendAdapter's rows and click handling for a list of followers, showing each record's
 * owner user instead of its friend user.
 */
package app.adapter;

import android.content.Context;

import java.util.List;

import model.parse.Friend;
import model.parse.User;

/**
 * The signed-in user's followers: Friends rows shown by their user_id user.
 */
public class FollowerAdapter extends FriendAdapter {

    public List<Friend> followers;

    public FollowerAdapter(Context context, List<Friend> followers) {
        // The base list is null, so both userAt and getItemCount must be overridden here; with no
        // listener a tap opens the profile.
        super(context, null, null, false);
        this.followers = followers;
    }

    @Override
    public User userAt(int position) {
        return followers.get(position).getOwnerUser();
    }

    @Override
    public int getItemCount() {
        return followers.size();
    }
}
