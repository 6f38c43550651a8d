/*
 * Drives the home screen against the local Parse server. Tests save RalleVex battles, a Broadcast
 * and a Banner, build HomeActivity, and wait until its tab fragments and live queries show them.
 * The first test follows a battle's vote count as it arrives by live query, then switches to the
 * popular tab to check the broadcast list, the banner slider and the watch and profile launches.
 * The second test saves invitations until one dialog appears, then checks that accepting opens the
 * stream as a guest. Fields keep the saved rows and the controller so tearDown can close them.
 */
package com.mivozo.enjoylife.activity;

import static com.mivozo.enjoylife.activity.TestSupport.user;
import static com.mivozo.enjoylife.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mivozo.enjoylife.R;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.adapter.BroadcastAdapter;
import app.rallevex.PopularStreamerFragment;
import app.rallevex.RalleVexFragment;
import model.parse.Banner;
import model.parse.Broadcast;
import model.parse.RalleVex;
import model.parse.User;

/** A6 home tabs and A7 PK invitations, against the local Parse server and its live queries. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Rows a test saves and tearDown closes: running is set only by the invitation test; battle,
     * otherBattle and live only by the tab test.
     */
    private RalleVex battle, otherBattle, running;
    private Broadcast live;
    /**
     * Kept so tearDown can pause, stop and destroy the screen after either test.
     */
    private ActivityController<HomeActivity> controller;

    /** Also ends the battle and the broadcast, so the 50-row list limits keep room for later runs. */
    @After
    public void tearDown() throws Exception {
        // Destroying the screen closes its live queries, which would otherwise outlive the test.
        controller.pause().stop().destroy();
        // Null after the tab test, which never sets running.
        if (running != null) {
            running.put("invitation_status", 2);
            running.save();
        }
        // battle is set only by the tab test, which also saves otherBattle and live; setting
        // streaming to false takes the broadcast out of the lists of later runs.
        if (battle != null) {
            battle.put("invitation_status", 2);
            battle.save();
            otherBattle.put("invitation_status", 2);
            otherBattle.save();
            live.put("streaming", false);
            live.save();
        }
        ParseUser.logOut();
    }

    @Test
    public void tabsListBattlesWithLiveVotesAndLiveBroadcastsWithBanners() throws Exception {
        User host = user("Host"), guest = user("Guest");
        battle = pk(host, guest, 1);
        otherBattle = pk(guest, host, 1);
        live = new Broadcast();
        live.put("author", host);
        live.put("streaming", true);
        live.put("type", false);
        // Integer.MAX_VALUE, so no other row can have a larger viewer count.
        live.put("totalViewersCount", Integer.MAX_VALUE);
        live.save();
        // A bare banner; the popular tab's slider is later expected to hold exactly one child.
        new Banner().save();

        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // current idles the main looper first, so the default tab's fragment transaction has run
        // before the cast.
        RalleVexFragment following = (RalleVexFragment) current(home);
        // Matched by object id, because the adapter holds its own instances from the query, not
        // the saved object.
        waitFor(() -> find(following.adapter.items, battle) != null);
        // Saves new votes until the live query, once subscribed, brings them to the row.
        for (int vote = 1; vote < 20 && find(following.adapter.items, battle).getInvitationByVote() == 0; vote++) {
            // Each pass saves a higher vote, from 1 up to 19 at most, then waits for the row to
            // show any vote; saves made before the live query subscribed are simply overtaken by
            // later ones.
            battle.put("invitation_by_vote", vote);
            battle.save();
            waitFor(() -> find(following.adapter.items, battle).getInvitationByVote() > 0);
        }
        // Earlier saves may still be arriving, so this waits until the row matches the last vote
        // saved, not just any nonzero vote.
        waitFor(() -> find(following.adapter.items, battle).getInvitationByVote() == battle.getInvitationByVote());
        assertEquals(battle.getInvitationByVote(), find(following.adapter.items, battle).getInvitationByVote());
        assertTrue(battle.getInvitationByVote() > 0);
        // otherBattle got no vote saves, so its row must stay at zero: the update reached only the
        // matching row.
        assertEquals(0, find(following.adapter.items, otherBattle).getInvitationByVote());

        home.topNavigation.setSelectedItemId(R.id.popular);
        PopularStreamerFragment popular = (PopularStreamerFragment) current(home);
        // Waits for both the broadcast row and the banner slider, since they load separately.
        waitFor(() -> find(popular.adapter.items, live) != null && popular.imageSlider.getChildCount() > 0);
        assertEquals(host.getName(), find(popular.adapter.items, live).getAuthor().getName());
        assertEquals(1, popular.imageSlider.getChildCount());
        // A broadcast's cell opens it for watching.
        BroadcastAdapter.BroadcastViewHolder cell = popular.adapter.createViewHolder(popular.recyclerView, 0);
        popular.adapter.bindViewHolder(cell, popular.adapter.items.indexOf(find(popular.adapter.items, live)));
        cell.itemView.performClick();
        Intent watch = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveStreamViewActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(live.getObjectId(), watch.getStringExtra("streamId"));

        // Selecting profile on the bottom bar starts ProfileActivity instead of swapping a
        // fragment.
        home.bottomNavigation.setSelectedItemId(R.id.profile);
        assertEquals(ProfileActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyTheInvitedUserGetsTheInviteAndAcceptOpensTheStreamAsGuest() throws Exception {
        User inviter = user("Inviter"), other = user("Other"), me = user("Me");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Switches to the popular tab and idles the looper so that fragment is attached before any
        // invitation is saved.
        home.topNavigation.setSelectedItemId(R.id.popular);
        shadowOf(Looper.getMainLooper()).idle();
        // Invites until the live query is subscribed and one dialog shows.
        for (int i = 0; i < 20 && pkDialogs() == 0; i++) {
            // Each pass saves a new open invitation (status 0) from Inviter to Me and waits for a
            // dialog, up to 20 tries.
            pk(inviter, me, 0);
            waitFor(() -> pkDialogs() > 0);
        }
        // Invitations saved before the subscription raise no dialog, so exactly one shows.
        assertEquals(1, pkDialogs());

        // Three more saves: one to another user, one to Me at status 1 (kept in running so
        // tearDown closes it), and one open one to Me. Only the last adds a dialog.
        pk(inviter, other, 0);
        running = pk(inviter, me, 1);
        RalleVex mine = pk(inviter, me, 0);
        waitFor(() -> pkDialogs() > 1);
        // Only the last invitation is for me and still open.
        assertEquals(2, pkDialogs());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text is built from the inviter's name.
        assertEquals("Inviter invite you to join PK-Host",
                ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        // Accepting must start LiveStreamActivity with the accepted row's id and channel and with
        // isOwner false, and must dismiss the dialog.
        dialog.findViewById(R.id.btn_accept).performClick();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveStreamActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(mine.getObjectId(), started.getStringExtra("ralleVexID"));
        assertEquals(mine.getChannelName(), started.getStringExtra("channel"));
        assertFalse(started.getBooleanExtra("isOwner", true));
        assertFalse(dialog.isShowing());
    }

    /**
     * Saves a RalleVex from by to to with the given status; nanoTime makes each channel name
     * distinct across rows and runs.
     */
    private static RalleVex pk(User by, User to, int status) throws Exception {
        RalleVex pk = new RalleVex();
        pk.put("invitation_by", by);
        pk.put("invitation_to", to);
        pk.put("invitation_status", status);
        pk.put("channel_name", "pk" + System.nanoTime());
        pk.save();
        return pk;
    }

    /**
     * Idles the main looper so pending fragment transactions run, then returns whatever fragment
     * fills frame_layout; callers cast it to the tab they expect.
     */
    private static Object current(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /**
     * Counts shown dialogs that have an accept button, which separates invitation dialogs from any
     * other dialog.
     */
    private static int pkDialogs() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            count += dialog.findViewById(R.id.btn_accept) != null ? 1 : 0;
        }
        return count;
    }

    /**
     * Compares object ids because query results are separate instances from the saved objects;
     * returns null when absent, which the waitFor conditions rely on.
     */
    private static <T extends ParseObject> T find(List<T> items, T wanted) {
        for (T item : items) {
            if (item.getObjectId().equals(wanted.getObjectId())) {
                return item;
            }
        }
        return null;
    }
}
