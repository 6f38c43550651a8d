/*
 * Checks the following, followers and friends screens against the Parse back end. The test builds
 * follow edges through the "follow" cloud function, opens each screen, waits for its progress
 * dialog to close, and compares the sorted names its adapter holds. Friends are users followed
 * both ways. With Me following Back, Back following Me and Fan following Me, following shows Back,
 * followers show Back and Fan, and friends show only Back. The test then clicks the first friend
 * row and checks the intent that was started.
 */
package com.mivozo.enjoylife.activity;

import static com.mivozo.enjoylife.activity.TestSupport.user;
import static com.mivozo.enjoylife.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivozo.enjoylife.R;
import com.parse.ParseCloud;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.FriendAdapter;
import model.parse.User;

/** A11 following, followers and friends lists; a friend's row opens their profile. */
@RunWith(RobolectricTestRunner.class)
public class FollowListsTest {

    /**
     * Logs out after each test so the user signed in by the user helper does not carry over into
     * the next test.
     */
    @After
    public void logOut() {
        ParseUser.logOut();
    }

    @Test
    public void listsShowTheirUsersAndAFriendRowOpensTheProfile() throws Exception {
        // Me is made last, and every expected list below is Me's, so the screens read the lists of
        // the user made by the last user call.
        User back = user("Back"), fan = user("Fan"), me = user("Me");
        follow(me, back);
        follow(back, me);
        follow(fan, me);

        FollowingActivity following = Robolectric.buildActivity(FollowingActivity.class).setup().get();
        waitFor(() -> !following.progressDialog.isShowing());
        assertEquals("[Back]", names(following.followingAdapter));
        FollowerActivity followers = Robolectric.buildActivity(FollowerActivity.class).setup().get();
        waitFor(() -> !followers.progressDialog.isShowing());
        assertEquals("[Back, Fan]", names(followers.followerAdapter));
        FriendsActivity friends = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        waitFor(() -> !friends.progressDialog.isShowing());
        assertEquals("[Back]", names(friends.friendAdapter));
        // Re-reads Me from the server, so the friend count checked is the stored one: exactly one
        // mutual follow.
        assertEquals(1, ParseQuery.getQuery(User.class).get(me.getObjectId()).getInt("user_friends_count"));

        RecyclerView list = friends.findViewById(R.id.recyclerView);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("Back", name.getText().toString());
        // The click must start UserProfileActivity with the row's User as the parcelable "user"
        // extra; the intent is taken from the Robolectric shadow instead of being launched.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(friends).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(back.getObjectId(), ((User) opened.getParcelableExtra("user")).getObjectId());
    }

    /**
     * Makes the follow through the server's "follow" function rather than saving rows directly; a
     * failed call throws and fails the test.
     */
    private static void follow(User follower, User following) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("follower", follower.getObjectId());
        params.put("following", following.getObjectId());
        ParseCloud.callFunction("follow", params);
    }

    /**
     * Reads the names in adapter order through userAt and sorts them, so the check does not depend
     * on the order rows come back; for Fan and Back it yields "[Back, Fan]".
     */
    private static String names(FriendAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.userAt(i).getName());
        }
        Collections.sort(names);
        return names.toString();
    }
}
