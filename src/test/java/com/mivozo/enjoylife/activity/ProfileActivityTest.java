/*
 * Checks the signed-in user's own profile screen in a single pass. It builds ProfileActivity for a
 * user created on the Parse server and compares the displayed name and follower count with the
 * saved values. It then clicks each menu entry and reads the recorded intent to confirm the screen
 * it opens. Finally it checks that the go-live tab is refused and that logging out clears the
 * session. Each getNextStartedActivity call consumes one recorded intent, so the clicks and reads
 * must alternate in this order.
 */
package com.mivozo.enjoylife.activity;

import static com.mivozo.enjoylife.activity.TestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mivozo.enjoylife.R;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.view.View;
import android.widget.TextView;

import model.parse.User;

/** A8 own profile: the user's values, the menu's screens, log out, the go-live check. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @After
    public void logOut() {
        ParseUser.logOut();
    }

    @Test
    public void showsTheUserAndEachMenuItemOpensItsScreen() throws Exception {
        // The count is saved to the server before the activity is built, so the screen shows the
        // stored value.
        User me = user("Me");
        me.put("user_followers_count", 3);
        me.save();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Me", profile.nameText.getText().toString());
        assertEquals("3", profile.followerText.getText().toString());

        // Views and their expected target screens are matched by index, so the two arrays must
        // stay the same length and order.
        View[] items = {profile.circleShape, profile.followingLayout, profile.followerLayout,
                profile.friendLayout, profile.buyVipLayout, profile.walletLayout};
        Class<?>[] screens = {ProfileDetailActivity.class, FollowingActivity.class, FollowerActivity.class,
                FriendsActivity.class, PurchaseActivity.class, BuyDiamondActivity.class};
        // Reading the next started intent after every click keeps the queue empty, so each
        // assertion sees only its own click's intent.
        for (int i = 0; i < items.length; i++) {
            items[i].performClick();
            Intent started = shadowOf(profile).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }

        // is_broadcast_allow is not set: going live is refused with a message.
        profile.bottomNavigation.setSelectedItemId(R.id.go_live);
        // The refusal must start no screen; instead a dialog shows the message in tv_msg.
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertEquals("You are not allow to stream please contact to Admin.", ((TextView) ShadowDialog
                .getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());

        // Logging out must clear the Parse session and send the user back to LoginActivity.
        profile.logoutLayout.performClick();
        assertNull(ParseUser.getCurrentUser());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
