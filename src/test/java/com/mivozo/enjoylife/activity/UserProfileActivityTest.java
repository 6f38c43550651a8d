/*
 * Checks another user's profile screen, UserProfileActivity, opened with that user in its intent.
 * The first test gives the other user a VIP frame package and follows, then unfollows. After each
 * step it checks the buttons, the Friend row and both users' follow counts, which the Parse server
 * updates. The second test uses an account deleted after creation. Follow and unfollow calls about
 * it must fail, leaving the buttons as they were.
 */
package com.mivozo.enjoylife.activity;

import static com.mivozo.enjoylife.activity.TestSupport.user;
import static com.mivozo.enjoylife.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import model.parse.Friend;
import model.parse.Package;
import model.parse.User;

/** A10 another user's profile: follow then unfollow through the cloud functions. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    @After
    public void logOut() {
        ParseUser.logOut();
    }

    @Test
    public void followThenUnfollowChangesButtonRowAndCounts() throws Exception {
        // Other is made first and given a frame Package; Me is made last so that Me is the
        // signed-in viewer.
        User other = user("Other");
        Package frame = new Package();
        frame.put("image", new ParseFile("frame.png", new byte[] {1, 2, 3}));
        frame.save();
        // Stores only a pointer without data, so the screen must fetch the package itself before
        // it can draw the frame.
        other.put("userPackages", ParseObject.createWithoutData(Package.class, frame.getObjectId()));
        other.save();
        User me = user("Me");
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent().putExtra("user", other)).setup().get();
        // The follow button appears only after the screen has loaded the relationship.
        waitFor(() -> profile.followButton.getVisibility() == View.VISIBLE);
        assertEquals("Other", profile.nameText.getText().toString());
        // the VIP frame, not loaded yet, is fetched and drawn
        assertTrue(waitFor(() -> profile.profileFrame.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null));
        assertEquals(View.VISIBLE, profile.followButton.getVisibility());

        // The checks come straight after the click with no waitFor, so they rely on the follow
        // having finished by the time performClick returns.
        profile.followButton.performClick();
        assertEquals(View.VISIBLE, profile.unfollowButton.getVisibility());
        assertEquals(View.GONE, profile.followButton.getVisibility());
        // Following must add exactly one Friend row, raise Me's following count to 1 and raise
        // Other's follower count to 1.
        assertEquals(1, rows(me, other));
        assertEquals(1, ParseQuery.getQuery(User.class).get(me.getObjectId()).getUserFollowing());
        assertEquals(1, ParseQuery.getQuery(User.class).get(other.getObjectId()).getUserFollowersCount());

        // Unfollowing must reverse all three: the row is removed and both counts return to 0.
        profile.unfollowButton.performClick();
        assertEquals(View.VISIBLE, profile.followButton.getVisibility());
        assertEquals(0, rows(me, other));
        assertEquals(0, ParseQuery.getQuery(User.class).get(me.getObjectId()).getUserFollowing());
        assertEquals(0, ParseQuery.getQuery(User.class).get(other.getObjectId()).getUserFollowersCount());
    }

    @Test
    public void callsAboutARemovedAccountFailAndTheButtonsStay() throws Exception {
        // Deleted while still signed in as itself; the local object keeps its objectId, which the
        // screen then uses.
        User gone = user("Gone");
        gone.delete();
        User me = user("Me");
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent().putExtra("user", gone)).setup().get();
        waitFor(() -> profile.followButton.getVisibility() == View.VISIBLE);
        // A follow call about a missing user fails, so Follow stays visible and Unfollow stays
        // hidden.
        profile.followButton.performClick();
        assertEquals(View.VISIBLE, profile.followButton.getVisibility());
        assertEquals(View.GONE, profile.unfollowButton.getVisibility());

        // A Friend row pointing at the deleted id makes a second screen believe Me already follows
        // it, which is how the failing unfollow path is reached.
        Friend row = new Friend();
        row.put("user_id", me);
        row.put("friend_id", ParseObject.createWithoutData(User.class, gone.getObjectId()));
        row.save();
        UserProfileActivity following = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent().putExtra("user", gone)).setup().get();
        assertTrue(waitFor(() -> following.unfollowButton.getVisibility() == View.VISIBLE));
        // The unfollow call fails as well, so the buttons stay as they were.
        following.unfollowButton.performClick();
        assertEquals(View.VISIBLE, following.unfollowButton.getVisibility());
        assertEquals(View.GONE, following.followButton.getVisibility());
    }

    /**
     * Counts Friend rows from follower to following, using the same two pointer fields the screen
     * writes.
     */
    private static int rows(User follower, User following) throws Exception {
        return ParseQuery.getQuery(Friend.class).whereEqualTo("user_id", follower)
                .whereEqualTo("friend_id", following).count();
    }
}
