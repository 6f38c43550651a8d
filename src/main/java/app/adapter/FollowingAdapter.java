/*
 * Reuses FriendAdapter's rows for the followed users, reading the friend user from a separate
 * followings list.
 */
package app.adapter;

import android.content.Context;

import java.util.List;

import model.parse.Friend;
import model.parse.User;

/**
 * The users the signed-in user follows: Friends rows shown by their friend_id user.
 */
public class FollowingAdapter extends FriendAdapter {

    public List<Friend> followings;

    public FollowingAdapter(Context context, List<Friend> followings) {
        // The base list stays null, so the item count and each row's user come only from
        // followings; with no listener a tap opens the user's profile.
        super(context, null, null, false);
        this.followings = followings;
    }

    @Override
    public User userAt(int position) {
        return followings.get(position).getFriendUser();
    }

    @Override
    public int getItemCount() {
        return followings.size();
    }
}
