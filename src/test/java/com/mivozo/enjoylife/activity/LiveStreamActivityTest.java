/*
 * Runs the host side of a live stream against the local Parse server. goLive passes through the
 * terms screen and builds LiveStreamActivity from the intent that screen starts, waiting until the
 * Broadcast is saved and the RTM channel exists. The tests then save rows, or send RTM peer
 * messages from separate clients made by rtmClient, and wait for the host screen's lists and views
 * to react. The first test also checks that confirming ends the stream, and that a destroyed
 * screen gets neither messages nor live events. The PK test runs two host screens, owner and
 * guest, through invitation, votes, timeout and leaving.
 */
package com.mivozo.enjoylife.activity;

import static com.mivozo.enjoylife.activity.TestSupport.user;
import static com.mivozo.enjoylife.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.mivozo.enjoylife.R;
import com.parse.ParseCloud;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import model.parse.Broadcast;
import model.parse.Comment;
import model.parse.RalleVex;
import model.parse.StreamViewers;
import model.parse.StreamingGift;
import model.parse.User;

/**
 * Going live (A17) and a PK battle between two hosts (A18) against the local Parse server, with
 * the RTC, RTM and live query stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamActivityTest {

    /** Goes live through the terms screen; returns the host screen once its Broadcast is saved. */
    static LiveStreamActivity goLive(String channel) throws Exception {
        // Builds the terms screen and fills in the caller's channel name, so the Broadcast can be
        // found by that unique name later.
        GoLiveTermsActivity terms = Robolectric.buildActivity(GoLiveTermsActivity.class).setup().get();
        ((EditText) terms.findViewById(R.id.et_channel)).setText(channel);
        // Robolectric only records the started intent, so the host screen is built from it in the
        // next steps.
        terms.findViewById(R.id.btn_go_live).performClick();
        Intent intent = shadowOf(terms).getNextStartedActivity();
        LiveStreamActivity host = Robolectric.buildActivity(LiveStreamActivity.class, intent).setup().get();
        // Returns only after the Broadcast has an object id and the RTM channel exists; later
        // steps save rows against the first and send messages through the second.
        assertTrue(waitFor(() -> host.streamRecord.getObjectId() != null && host.rtmChannel != null));
        // let the live query subscriptions reach the server
        Thread.sleep(1500);
        return host;
    }

    @Test
    public void goLiveShowsViewersCommentsGiftsAndEnds() throws Exception {
        User viewer = user("Viewer");
        User hostUser = user("Host");
        String channel = "room" + System.nanoTime();
        LiveStreamActivity host = goLive(channel);
        // Looks the Broadcast up by its unique channel name to confirm that going live stored it
        // with streaming set to true.
        Broadcast saved = ParseQuery.getQuery(Broadcast.class).whereEqualTo("Channel_Name", channel).getFirst();
        assertTrue(saved.getBoolean("streaming"));

        // A viewer row, a comment and a gift are saved for this Broadcast from outside the screen,
        // and each must reach the host through live queries.
        ParseObject row = ParseObject.create(StreamViewers.class);
        row.put("StreamID", saved);
        row.put("userID", viewer);
        row.save();
        Comment comment = ParseObject.create(Comment.class);
        comment.put("comment_by_user", viewer);
        comment.put("comment", "hello");
        comment.put("stream_id", saved);
        comment.put("stream_type", false);
        comment.save();
        ParseObject gift = ParseObject.create(StreamingGift.class);
        gift.put("streaming_id", saved);
        gift.put("gift_path", "http://127.0.0.1:1/gift.gif");
        gift.save();
        // One wait covers all three, so the order in which the events arrive does not matter.
        assertTrue(waitFor(() -> host.viewers.size() == 1 && host.comments.size() == 1
                && host.giftImage.getVisibility() == View.VISIBLE));
        assertEquals(viewer.getObjectId(), host.viewers.get(0).getObjectId());

        // a viewer's RTM client announces itself to the host by peer message
        RtmClient client = rtmClient(host, "4242");
        client.sendMessageToPeer(String.valueOf(host.localUid), client.createMessage("user_joinsViewer"), null);
        // joinedViewers is filled by this peer message, separately from the viewers list that rows
        // fill, and the label shows its size.
        assertTrue(waitFor(() -> host.joinedViewers.size() == 1));
        assertEquals("Viewers (1)", host.viewersCountText.getText().toString());

        // Turning the camera off swaps in the camera-on image.
        host.cameraOffImage.performClick();
        assertEquals(View.VISIBLE, host.cameraOnImage.getVisibility());

        // a brief pause (a system dialog, the lock screen) leaves the stream on
        host.onPause();
        host.onStop();
        // Neither streamEnded nor isFinishing may be set by pause and stop alone.
        assertFalse(host.streamEnded || host.isFinishing());

        // Back asks for confirmation; clicking yes must set streaming to false on the server and
        // finish the screen.
        host.onBackPressed();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertTrue(waitFor(() -> {
            try {
                // fetch re-reads the row from the server; an error counts as not yet ended, so
                // waitFor keeps polling.
                return !saved.fetch().getBoolean("streaming");
            } catch (Exception e) {
                return false;
            }
        }));
        assertTrue(host.isFinishing());

        // once the screen is gone, it is out of messaging and hears no more live events
        host.onDestroy();
        BlockingQueue<String> reply = new ArrayBlockingQueue<>(1);
        // The callback puts one word in a queue of capacity one, so the test can wait on the
        // send's result.
        client.sendMessageToPeer(String.valueOf(host.localUid), client.createMessage("still there?"), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                reply.add("delivered");
            }

            @Override
            public void onFailure(ErrorInfo e) {
                reply.add("unreachable");
            }
        });
        // Delivery to the destroyed host's peer id must fail within five seconds; a timeout
        // returns null and also fails the check.
        assertEquals("unreachable", reply.poll(5, TimeUnit.SECONDS));
        // A comment saved after destroy must not be added: after a pause and a looper idle the
        // list still holds only the earlier comment.
        Comment late = ParseObject.create(Comment.class);
        late.put("comment_by_user", viewer);
        late.put("comment", "anyone?");
        late.put("stream_id", saved);
        late.put("stream_type", false);
        late.save();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, host.comments.size());
    }

    /** An RTM client of another user, logged in. */
    static RtmClient rtmClient(LiveStreamActivity host, String userId) throws Exception {
        // Holds the login result; the poll waits up to five seconds and fails on an error string
        // or on timeout.
        BlockingQueue<String> replies = new ArrayBlockingQueue<>(1);
        // Created with the host activity as context, the app's RTM app id, and a peerInbox
        // listener over a throwaway list, since this client's incoming messages are never checked.
        RtmClient client = RtmClient.createInstance(host, host.getString(R.string.agora_app_id),
                TestSupport.peerInbox(new CopyOnWriteArrayList<>()));
        client.login(null, userId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                replies.add("in");
            }

            @Override
            public void onFailure(ErrorInfo e) {
                replies.add(e.toString());
            }
        });
        assertEquals("in", replies.poll(5, TimeUnit.SECONDS));
        return client;
    }

    @Test
    public void coHostsWhoLeaveAreRemovedFromBothLists() throws Exception {
        // Signs a user up only so goLive runs with someone signed in.
        user("Host");
        LiveStreamActivity host = goLive("room" + System.nanoTime());
        String hostId = String.valueOf(host.localUid);
        RtmClient first = rtmClient(host, "501");
        RtmClient second = rtmClient(host, "502");
        // Each client sends "user_joinsViewer" and then "Joined Video"; together they put it in
        // audienceMembers, and the wait expects two members.
        for (RtmClient viewer : new RtmClient[] {first, second}) {
            viewer.sendMessageToPeer(hostId, viewer.createMessage("user_joinsViewer"), null);
            viewer.sendMessageToPeer(hostId, viewer.createMessage("Joined Video"), null);
        }
        assertTrue(waitFor(() -> host.audienceMembers.size() == 2));

        // Two leave messages, each ending with the sender's id: "Left" plus 501 and "Leave_call"
        // plus 502. Each must remove its member from both audienceMembers and inviteMembers.
        first.sendMessageToPeer(hostId, first.createMessage("Left501"), null);
        second.sendMessageToPeer(hostId, second.createMessage("Leave_call502"), null);
        assertTrue(waitFor(() -> host.audienceMembers.isEmpty()));
        assertTrue(host.inviteMembers.isEmpty());
    }

    @Test
    public void pkBattleBetweenTwoHosts() throws Exception {
        User a = user("HostA");
        User b = user("HostB");
        // A follows B, so B is on A's invite sheet; picking row 0 must invite B, as the check on
        // invitationTo shows.
        HashMap<String, Object> follow = new HashMap<>();
        follow.put("follower", a.getObjectId());
        follow.put("following", b.getObjectId());
        ParseCloud.callFunction("follow", follow);
        // Signs A in again after B was created, so the stream and the invitation belong to A.
        ParseUser.logIn(a.getUsername(), "secret");
        String channel = "pk" + System.nanoTime();
        LiveStreamActivity hostA = goLive(channel);

        // A invites B from the friend sheet
        hostA.invitePkImage.performClick();
        assertTrue(waitFor(() -> hostA.inviteAdapter != null));
        // Calls the sheet's listener directly, with no view, as a click on row 0.
        hostA.inviteAdapter.listener.onItemClick(null, 0);
        assertTrue(waitFor(() -> hostA.pkRecord.getObjectId() != null));
        String pk = hostA.pkRecord.getObjectId();
        assertEquals(b.getObjectId(), ParseQuery.getQuery(RalleVex.class).get(pk).getInvitationTo().getObjectId());

        // B accepts (PkInviteClickListener's extras) and joins A's channel
        ParseUser.logIn(b.getUsername(), "secret");
        Intent accept = new Intent(hostA, LiveStreamActivity.class).putExtra("channel", channel)
                .putExtra("isOwner", false).putExtra("ralleVexID", pk);
        // Built after signing in as B, with isOwner false, so B joins A's channel as the guest.
        LiveStreamActivity hostB = Robolectric.buildActivity(LiveStreamActivity.class, accept).setup().get();
        assertTrue(waitFor(() -> hostB.rtmChannel != null));
        // Same pause as in goLive, so B's live query subscriptions reach the server.
        Thread.sleep(1500);

        // Only the owner starts the PK, yet both screens must set pkStarted.
        hostA.startPkButton.performClick();
        assertTrue(waitFor(() -> hostA.pkStarted && hostB.pkStarted));
        assertEquals(View.VISIBLE, hostA.pkLayout.getVisibility());
        // createWithoutData updates the row by id without fetching it. With 3 votes for the
        // inviter and 1 for the invited host, A's left count shows 3 and B's shows 1: each host
        // sees its own votes on the left.
        RalleVex votes = ParseObject.createWithoutData(RalleVex.class, pk);
        votes.put("invitation_by_vote", 3);
        votes.put("invitation_to_vote", 1);
        votes.save();
        assertTrue(waitFor(() -> hostA.pkProgressLeftText.getText().toString().equals("3")
                && hostB.pkProgressLeftText.getText().toString().equals("1")));
        // The opponent's video is put in the right board once, not again on each vote.
        assertEquals(1, ((android.view.ViewGroup) hostB.findViewById(R.id.fl_chat_room_main_pk_board_right)).getChildCount());

        // the three minutes run out: A, the owner with more votes, is recorded as the winner
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(3));
        assertTrue(waitFor(() -> {
            try {
                RalleVex result = ParseQuery.getQuery(RalleVex.class).get(pk);
                return result.getBoolean("status") && a.getObjectId().equals(result.getWinner().getObjectId());
            } catch (Exception e) {
                return false;
            }
        }));

        // B leaves the PK
        hostB.onBackPressed();
        // The leave dialog's button has no id, so the test walks the view tree: content's first
        // child, then its last child, then that group's last child, which it clicks.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.ViewGroup buttons = (android.view.ViewGroup) ((android.view.ViewGroup) dialog
                .findViewById(android.R.id.content)).getChildAt(0);
        buttons = (android.view.ViewGroup) buttons.getChildAt(buttons.getChildCount() - 1);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        // B must finish, and A must see the PK end: pkStarted false and the PK layout gone.
        assertTrue(hostB.isFinishing());
        assertTrue(waitFor(() -> !hostA.pkStarted && hostA.pkLayout.getVisibility() == View.GONE));
    }
}
