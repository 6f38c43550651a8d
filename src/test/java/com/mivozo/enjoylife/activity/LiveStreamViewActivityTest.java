/*
 * Plays the viewer side of a stream against the local Parse server. Helpers save a Broadcast, Gift
 * rows and users with a diamond balance. The first test logs a host RTM client in with an inbox
 * that records every peer message sent to the host's id, then opens LiveStreamViewActivity on the
 * stream's id. It checks joining, following, commenting, gifts paid by server-side diamond
 * transfers, the video join handshake and the cleanup on destroy. The second test saves a running
 * PK on the stream's channel and checks that gifts count as votes for the streamer's side until
 * the PK ends.
 */
package com.mivozo.enjoylife.activity;

import static com.mivozo.enjoylife.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.mivozo.enjoylife.R;
import com.parse.ParseCloud;
import com.parse.ParseFile;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.adapter.AudienceAdapter;
import model.parse.Broadcast;
import model.parse.RalleVex;
import model.parse.Gift;
import model.parse.StreamViewers;
import model.parse.StreamingGift;
import model.parse.User;

/** A19: a viewer watches a broadcast, against the local Parse server and the RTM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamViewActivityTest {

    /**
     * Every peer message the host's RTM client receives, in arrival order; tests poll it with
     * contains.
     */
    private final List<String> hostInbox = new CopyOnWriteArrayList<>();

    @After
    public void logOut() {
        ParseUser.logOut();
    }

    @Test
    public void viewerJoinsCommentsGiftsAsksToJoinAndLeaves() throws Exception {
        // The host starts with 0 diamonds and the viewer with 50, so a 10-credit gift leaves 40
        // and a 1000-credit gift cannot be afforded.
        User host = user("Host", 0), viewer = user("Viewer", 50);
        // nanoTime modulo one million plus one gives a uid from 1 to 1000000, never zero; it also
        // names the channel "view" plus the uid, so runs do not share channels.
        int hostUid = (int) (System.nanoTime() % 1000000) + 1;
        Broadcast stream = stream(host, hostUid);
        Gift cheap = gift(10), dear = gift(1000);
        RtmClient hostRtm = RtmClient.createInstance(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getString(R.string.agora_app_id), TestSupport.peerInbox(hostInbox));
        // Logs in under the uid saved as ownerRemoteID, so messages the viewer sends to the
        // stream's owner land in hostInbox.
        hostRtm.login(null, String.valueOf(hostUid), null);

        ActivityController<LiveStreamViewActivity> controller = Robolectric.buildActivity(
                LiveStreamViewActivity.class, new Intent().putExtra("streamId", stream.getObjectId())).setup();
        LiveStreamViewActivity activity = controller.get();
        // Joining must both save one StreamViewers row for the viewer and send "user_joins" plus
        // the viewer's account name to the host.
        assertTrue(waitFor(() -> activity.joinLiveStreamButton.getVisibility() == View.VISIBLE && rows(viewer, stream) == 1));
        assertTrue(waitFor(() -> hostInbox.contains("user_joins" + viewer.getAccountName())));
        assertEquals(1, rows(viewer, stream));
        assertTrue(hostInbox.contains("user_joins" + viewer.getAccountName()));

        // Following the streamer swaps Follow for Following.
        assertTrue(waitFor(() -> activity.followButton.getVisibility() == View.VISIBLE));
        activity.followButton.performClick();
        assertTrue(waitFor(() -> activity.followingButton.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, activity.followButton.getVisibility());

        // A comment is saved on the stream and comes back through the live query.
        activity.commentInput.setText("hello host");
        activity.findViewById(R.id.imgCommentBtnSent).performClick();
        assertTrue(waitFor(() -> activity.comments.size() == 1));
        assertEquals("hello host", activity.comments.get(0).getString("comment"));

        // A gift moves diamonds on the server; one the viewer cannot afford is refused.
        activity.findViewById(R.id.img_gift_open).performClick();
        assertTrue(waitFor(() -> activity.giftList.size() > 1));
        // position finds the cheap gift wherever it sits in the loaded list, and the click goes
        // through the screen's own listener.
        activity.giftClickListener.onItemClick(null, position(activity.giftList, cheap));
        assertTrue(waitFor(() -> activity.giftImage.getVisibility() == View.VISIBLE));
        host.fetch();
        viewer.fetch();
        // 10 credits move from viewer to host: the host's beans go from 0 to 10, the viewer's
        // diamonds from 50 to 40, and one StreamingGift row is saved.
        assertEquals(10, host.getBeansCount());
        assertEquals(40, viewer.getDiamondCount());
        assertEquals(1, ParseQuery.getQuery(StreamingGift.class).whereEqualTo("streaming_id", stream).count());
        activity.findViewById(R.id.img_gift_open).performClick();
        assertTrue(waitFor(() -> activity.giftList.size() > 1));
        activity.giftClickListener.onItemClick(null, position(activity.giftList, dear));
        // 1000 exceeds the 40 left, so the no-diamond dialog shows and the balance stays at 40.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_diamond));
        viewer.fetch();
        assertEquals(40, viewer.getDiamondCount());
        // When the server refuses the transfer (the diamonds went elsewhere meanwhile), no gift is
        // recorded.
        activity.findViewById(R.id.img_gift_open).performClick();
        assertTrue(waitFor(() -> activity.giftList.size() > 1));
        viewer.fetch();
        // Spends 35 of the 40 diamonds directly through sendDiamond, leaving 5 on the server, so
        // the 10-credit gift clicked next is refused there.
        HashMap<String, Object> spend = new HashMap<>();
        spend.put("diamond", "35");
        spend.put("senderId", viewer.getObjectId());
        spend.put("receiverId", host.getObjectId());
        ParseCloud.callFunction("sendDiamond", spend);
        activity.giftClickListener.onItemClick(null, position(activity.giftList, cheap));
        // A refusal raises no event to wait for, so the test sleeps, idles the looper, and checks
        // that the gift count is still 1.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ParseQuery.getQuery(StreamingGift.class).whereEqualTo("streaming_id", stream).count());

        // Asking to join by video: the host's permission makes the viewer publish.
        activity.joinLiveStreamButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> hostInbox.contains("requested_video_request")));
        // The permission message ends with the viewer's localUserId; the viewer must answer
        // "Joined Video" and set joinState to "0".
        RtmMessage permission = hostRtm.createMessage("permission_video" + activity.localUserId);
        hostRtm.sendMessageToPeer(String.valueOf(activity.localUserId), permission, null);
        assertTrue(waitFor(() -> hostInbox.contains("Joined Video")));
        assertTrue(hostInbox.contains("Joined Video"));
        assertEquals("0", activity.joinState);
        // "Video_op" plus the viewer's own uid creates the audience adapter with the viewer first;
        // "Audio_op99" then adds a second member with uid 99.
        hostRtm.sendMessageToPeer(String.valueOf(activity.localUserId),
                hostRtm.createMessage("Video_op" + activity.localUserId), null);
        assertTrue(waitFor(() -> activity.audienceAdapter != null));
        assertEquals(activity.localUserId, activity.audienceMembers.get(0).uid);
        // A strip row bound audio-only, then to the own video, shows the video and its end button.
        hostRtm.sendMessageToPeer(String.valueOf(activity.localUserId), hostRtm.createMessage("Audio_op99"), null);
        assertTrue(waitFor(() -> activity.audienceMembers.size() == 2));
        AudienceAdapter strip = activity.audienceAdapter;
        // One holder is bound to the audio row and then to the viewer's own video row. The checks
        // see the state left after rebinding: video shown, lottie hidden, end image shown.
        AudienceAdapter.AudienceViewHolder row = (AudienceAdapter.AudienceViewHolder) strip.onCreateViewHolder(activity.audienceRecyclerView, 0);
        strip.onBindViewHolder(row, 1);
        strip.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.videoContainer.getVisibility());
        assertEquals(View.GONE, row.lottieContainer.getVisibility());
        assertEquals(View.VISIBLE, row.itemImage.getVisibility());

        // Destroying must delete the viewer's StreamViewers row and send "Left" plus localUserId
        // to the host.
        controller.pause().stop().destroy();
        assertTrue(waitFor(() -> rows(viewer, stream) == 0 && hostInbox.contains("Left" + activity.localUserId)));
        assertEquals(0, rows(viewer, stream));
        assertTrue(hostInbox.contains("Left" + activity.localUserId));
        hostRtm.logout(null);
    }

    @Test
    public void giftsDuringAPkVoteForTheStreamersSideAndTheBoardFollowsThePk() throws Exception {
        User host = user("Host", 0), guest = user("Guest", 0), viewer = user("Viewer", 50);
        Broadcast stream = stream(host, (int) (System.nanoTime() % 1000000) + 1);
        RalleVex pk = new RalleVex();
        pk.put("invitation_by", host);
        pk.put("invitation_to", guest);
        pk.put("invitation_status", 1);
        // Status 1 on the stream's own channel, so the screen treats the PK as running and shows
        // the board.
        pk.put("channel_name", stream.getBroadcastChannelName());
        pk.save();
        Gift cheap = gift(10);

        LiveStreamViewActivity activity = Robolectric.buildActivity(LiveStreamViewActivity.class,
                new Intent().putExtra("streamId", stream.getObjectId())).setup().get();
        // countDownTimer is set once the screen finds the PK; whoVote is "by" because the streamer
        // is the invitation_by user.
        assertTrue(waitFor(() -> activity.countDownTimer != null));
        assertEquals("by", activity.whoVote);
        assertEquals(View.VISIBLE, activity.pkLayout.getVisibility());
        // The countdown reads as mm:ss with minutes 02 or 03, since little time has passed since
        // the PK was saved.
        assertTrue(activity.countdownText.getText().toString().matches("0[23]:\\d\\d"));

        activity.findViewById(R.id.img_gift_open).performClick();
        assertTrue(waitFor(() -> position(activity.giftList, cheap) >= 0));
        activity.giftClickListener.onItemClick(null, position(activity.giftList, cheap));
        // A 10-credit gift adds 10 to invitation_by_vote and shows on the streamer's side, while
        // the viewer drops from 50 to 40.
        assertTrue(waitFor(() -> activity.broadcastOneText.getText().toString().equals("10")));
        assertEquals("10", activity.pkProgressLeftText.getText().toString());
        pk.fetch();
        viewer.fetch();
        assertEquals(10, pk.getInvitationByVote());
        assertEquals(40, viewer.getDiamondCount());

        // Status 2 ends the PK, and the live query update must hide the board.
        pk.put("invitation_status", 2);
        pk.save();
        assertTrue(waitFor(() -> activity.pkLayout.getVisibility() == View.GONE));
        assertEquals(View.GONE, activity.pkLayout.getVisibility());
    }

    /**
     * Saves a streaming Broadcast whose channel name and ownerRemoteID both come from hostUid, so
     * the viewer screen can reach the host's RTM peer id.
     */
    private static Broadcast stream(User host, int hostUid) throws Exception {
        Broadcast stream = new Broadcast();
        stream.put("author", host);
        stream.put("streaming", true);
        stream.put("Channel_Name", "view" + hostUid);
        stream.put("ownerRemoteID", hostUid);
        stream.save();
        return stream;
    }

    /** Signs up a user with diamonds; the last one made stays signed in. */
    private static User user(String name, int diamonds) throws Exception {
        User user = TestSupport.user(name);
        // The balance is set after sign-up and saved again.
        user.put("diamond_count", diamonds);
        user.save();
        return user;
    }

    /**
     * Saves a Gift with the given credit and a three-byte image file, which is saved together with
     * the row.
     */
    private static Gift gift(int credit) throws Exception {
        Gift gift = new Gift();
        gift.put("credit", credit);
        gift.put("Gift", new ParseFile("gift.png", new byte[]{1, 2, 3}));
        gift.save();
        return gift;
    }

    /**
     * Index of the gift matched by object id, or -1 when absent; the PK test waits for it to be at
     * least 0.
     */
    private static int position(List<Gift> gifts, Gift wanted) {
        for (int i = 0; i < gifts.size(); i++) {
            if (gifts.get(i).getObjectId().equals(wanted.getObjectId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Counts the viewer's StreamViewers rows on the stream; a query error returns -1, so
     * conditions expecting 0 or 1 keep polling.
     */
    private static int rows(User viewer, Broadcast stream) {
        try {
            return ParseQuery.getQuery(StreamViewers.class).whereEqualTo("StreamID", stream)
                    .whereEqualTo("userID", viewer).count();
        } catch (Exception e) {
            return -1;
        }
    }
}
