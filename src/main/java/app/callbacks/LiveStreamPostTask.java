/*
 * Applies one live-query update to a live-stream screen as a Runnable, so whoever posts it chooses
 * the thread; StreamEventHandler posts it to the main looper. Each constructor pairs a target (an
 * activity, a fragment, or a listener holding an activity field) with a Parse payload and records
 * a type code, and run switches on that code, casts both back and updates views, adapters, vote
 * counts or PK state. Most branches first check with sameObject that the payload points at the
 * record the screen holds, so events for other streams are dropped. Some branches start Glide
 * loads or background Parse fetches whose callbacks later touch the same activity, and two fetch a
 * winner synchronously.
 */
package app.callbacks;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mivozo.enjoylife.R;
import com.mivozo.enjoylife.activity.LiveStreamActivity;
import com.mivozo.enjoylife.activity.LiveStreamViewActivity;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import app.adapter.CommentAdapter;
import app.adapter.ViewersAdapter;
import app.rallevex.RalleVexFragment;
import app.ui.UiUtils;
import model.parse.Broadcast;
import model.parse.Comment;
import model.parse.RalleVex;
import model.parse.PkStreamingGift;
import model.parse.StreamViewers;
import model.parse.StreamingGift;
import model.parse.User;

import java.util.Objects;

public final class LiveStreamPostTask implements Runnable {
    // Selects which target/payload pair this task was created for.
    public final int type;
    /**
     * run casts target and payload back by type; the constructors are the only place the three
     * fields are set, so each code always arrives with its matching pair of classes.
     */
    public final Object target;
    public final Object payload;
    /**
     * Seventeen constructors, codes 0 to 16, one per target and payload pairing; the number is
     * only a key into the switch in run.
     */
    public LiveStreamPostTask(RalleVexFragment target, RalleVex payload) { type = 16; this.target = target; this.payload = payload; }
    /**
     * StreamEventHandler builds codes 0 to 3 for the host screen.
     */
    public LiveStreamPostTask(LiveStreamActivity target, StreamViewers payload) { type = 0; this.target = target; this.payload = payload; }
    public LiveStreamPostTask(LiveStreamActivity target, Comment payload) { type = 1; this.target = target; this.payload = payload; }
    public LiveStreamPostTask(LiveStreamActivity target, RalleVex payload) { type = 2; this.target = target; this.payload = payload; }
    public LiveStreamPostTask(LiveStreamActivity target, User payload) { type = 3; this.target = target; this.payload = payload; }
    public LiveStreamPostTask(LiveStreamEventListener target, StreamingGift payload) { type = 4; this.target = target; this.payload = payload; }
    /**
     * The listener-typed targets, codes 4 to 7 and 12 to 15, are reached in run through their
     * public activity field.
     */
    public LiveStreamPostTask(LiveStreamQueryListener target, PkStreamingGift payload) { type = 5; this.target = target; this.payload = payload; }
    public LiveStreamPostTask(LiveStreamEventCallback target, Broadcast payload) { type = 6; this.target = target; this.payload = payload; }
    public LiveStreamPostTask(LiveStreamQueryCallback target, StreamViewers payload) { type = 7; this.target = target; this.payload = payload; }
    public LiveStreamPostTask(LiveStreamViewActivity target, Comment payload) { type = 8; this.target = target; this.payload = payload; }
    public LiveStreamPostTask(LiveStreamViewActivity target, User payload) { type = 9; this.target = target; this.payload = payload; }
    public LiveStreamPostTask(LiveStreamViewActivity target, StreamViewers payload) { type = 10; this.target = target; this.payload = payload; }
    public LiveStreamPostTask(LiveStreamViewActivity target, RalleVex payload) { type = 11; this.target = target; this.payload = payload; }
    public LiveStreamPostTask(LiveEventListener target, StreamingGift payload) { type = 12; this.target = target; this.payload = payload; }
    public LiveStreamPostTask(LiveStreamEventHandler target, PkStreamingGift payload) { type = 13; this.target = target; this.payload = payload; }
    public LiveStreamPostTask(LiveStreamUpdateHandler target, Broadcast payload) { type = 14; this.target = target; this.payload = payload; }
    public LiveStreamPostTask(LiveStreamViewEventListener target, StreamViewers payload) { type = 15; this.target = target; this.payload = payload; }
    /** Whether a and b are the same saved row (pointers from live events are new instances). */
    public static boolean sameObject(ParseObject a, ParseObject b) {
        // A null on either side counts as no match, so an event with an unset pointer, or a screen
        // whose record is still null, is skipped rather than matched. Matching is by saved id, not
        // by reference.
        return a != null && b != null && a.hasSameId(b);
    }
    @Override
    public final void run() {
        // Every case returns, so exactly one branch runs per task.
        switch (type) {
            // Code 16: passes both vote counts to the fragment's adapter, with no check of which
            // PK record the event is for.
            case 16: { RalleVexFragment t = (RalleVexFragment) target; RalleVex p = (RalleVex) payload; t.adapter.updateVotes(p, p.getInvitationByVote(), p.getInvitationToVote()); return; }
            case 15: {
                // Code 15: a viewer joining the stream this viewer screen shows.
                LiveStreamViewEventListener t = (LiveStreamViewEventListener) target; StreamViewers p = (StreamViewers) payload;
                // The viewer is added only when the row points at the Broadcast the activity
                // holds as broadcast.
                if (sameObject(p.getParseObject("StreamID"), t.activity.broadcast)) {
                    // Added without a duplicate check, so a second join event for the same user
                    // adds a second entry.
                    User u = p.getViewerUser();
                    ViewersAdapter viewersAdapter = t.activity.viewersAdapter;
                    viewersAdapter.viewers.add(u);
                    // notify the adapter's observers that the data changed
                    viewersAdapter.notifyDataSetChanged();
                    // The entrance animation is tried only for rows flagged isVIP whose user has a
                    // packages pointer.
                    if (p.getBoolean("isVIP") && u.getUserPackages() != null) {
                        // Taken before the fetch and captured by the callback, so the later load
                        // uses the application context rather than the activity.
                        RequestManager requestManager = Glide.with(t.activity.getApplicationContext());
                        ParseObject userPackages = u.getUserPackages();
                        Objects.requireNonNull(userPackages);
                        // The packages are fetched in the background when not yet loaded.
                        userPackages.fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                            @Override
                            public void done(ParseObject fetched, ParseException e) {
                                ParseFile entranceAnimation = null;
                                // A failed fetch is only printed, and a package with no
                                // entranceAnimation file loads nothing.
                                if (e == null) { entranceAnimation = fetched.getParseFile("entranceAnimation"); } else { e.printStackTrace(); }
                                // The file's URL is loaded into ViewerEntranceTarget, built from
                                // this listener and entranceAnimationImage.
                                if (entranceAnimation != null) { requestManager.load(entranceAnimation.getUrl()).into(new ViewerEntranceTarget(t, t.activity.entranceAnimationImage)); }
                            }
                        });
                    }
                }
                return;
            }
            // Updates for any other broadcast instance are ignored.
            case 14: { LiveStreamUpdateHandler t = (LiveStreamUpdateHandler) target; Broadcast p = (Broadcast) payload; if (sameObject(p, t.activity.broadcast)) { t.activity.viewCountText.setText(String.valueOf(p.getTotalViewersCount())); } return; }
            // Code 13: a PK gift for the PK record this viewer screen holds in ralleVex reveals
            // giftImage and loads the picture named by the event's gift_path string.
            case 13: { LiveStreamEventHandler t = (LiveStreamEventHandler) target; PkStreamingGift p = (PkStreamingGift) payload; if (sameObject(p.getParseObject("streaming_id"), t.activity.ralleVex)) { t.activity.giftImage.setVisibility(View.VISIBLE); Glide.with(t.activity.getApplicationContext()).load(p.getString("gift_path")).into(new ViewerPkGiftTarget(t, t.activity.giftImage)); } return; }
            // Code 12: the same for ordinary gifts, matched against broadcast and finished through
            // ImageTarget.
            case 12: { LiveEventListener t = (LiveEventListener) target; StreamingGift p = (StreamingGift) payload; if (sameObject(p.getParseObject("streaming_id"), t.activity.broadcast)) { t.activity.giftImage.setVisibility(View.VISIBLE); Glide.with(t.activity.getApplicationContext()).load(p.getString("gift_path")).into(new ImageTarget(t, t.activity.giftImage)); } return; }
            case 11: {
                // Code 11: a PK update for the viewer screen; showPk runs first, then the counters
                // and the bar are refreshed.
                LiveStreamViewActivity t = (LiveStreamViewActivity) target; RalleVex p = (RalleVex) payload;
                // Events for other channels are ignored; channelName must be set, since equals is
                // called on it.
                if (t.channelName.equals(p.getChannelName())) {
                    t.showPk(p);
                    t.broadcastOneText.setText(String.valueOf(p.getInvitationByVote()));
                    t.broadcastTwoText.setText(String.valueOf(p.getInvitationToVote()));
                    // By-votes drive the left side and to-votes the right, matching the two
                    // counter texts above.
                    int opponentProgress = p.getInvitationByVote(); int hostProgress = p.getInvitationToVote();
                    // A negative count skips the bar update and leaves its last split, while the
                    // counter texts above still change.
                    if (opponentProgress >= 0 && hostProgress >= 0) {
                        int leftWeight = 10; int rightWeight = 10;
                        // Weights give the bar's split: 0 and 0 give 1:1; 0 by-votes give 10:90; 0
                        // to-votes give 90:10, because rightWeight keeps its start value 10;
                        // otherwise the counts themselves are used, so 30 and 10 give 3:1.
                        if (opponentProgress == 0 && hostProgress == 0) { leftWeight = 1; rightWeight = 1; } else if (opponentProgress == 0) { leftWeight = 10; rightWeight = 90; } else if (hostProgress == 0) { leftWeight = 90; } else { leftWeight = opponentProgress; rightWeight = hostProgress; }
                        // Each side's params are read, reweighted and set back, which requests a
                        // new layout; both sides also show their raw counts.
                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) t.pkProgressLeftText.getLayoutParams(); param.weight = leftWeight; t.pkProgressLeftText.setLayoutParams(param); param = (LinearLayout.LayoutParams) t.pkProgressRightText.getLayoutParams(); param.weight = rightWeight; t.pkProgressRightText.setLayoutParams(param); t.pkProgressLeftText.setText(String.valueOf(opponentProgress)); t.pkProgressRightText.setText(String.valueOf(hostProgress));
                    }
                    // With status true, a winner pointer whose data is not loaded is fetched with
                    // the blocking fetchIfNeeded on the thread running this task; a failure is
                    // only printed.
                    if (p.getBoolean("status")) { if (p.getWinner() != null && !p.getWinner().isDataAvailable()) { try { p.getWinner().fetchIfNeeded(); } catch (ParseException e) { e.printStackTrace(); } } }
                }
                return;
            }
            // Code 10: hands the leaving user to removeViewer with no stream check, unlike code 0.
            case 10: { LiveStreamViewActivity t = (LiveStreamViewActivity) target; StreamViewers p = (StreamViewers) payload; t.viewersAdapter.removeViewer(p.getViewerUser()); return; }
            // Code 9: refreshes counters only when the updated user is the streamer shown. Beans
            // and stars come from the event, but the box count and its icon follow streamerInfo,
            // the activity's own copy.
            case 9: { LiveStreamViewActivity t = (LiveStreamViewActivity) target; User p = (User) payload; if (sameObject(p, t.streamerInfo)) { t.streamerBeansCountText.setText(UiUtils.formatCompact(p.getLifetimeBeans())); t.starCountText.setText(String.valueOf(p.getStars())); if (t.streamerInfo.getBox() > 0) { t.boxCountText.setVisibility(View.VISIBLE); t.boxIconImage.setVisibility(View.VISIBLE); t.boxCountText.setText(String.valueOf(t.streamerInfo.getBox())); } else { t.boxCountText.setVisibility(View.GONE); t.boxIconImage.setVisibility(View.GONE); } } return; }
            case 8: {
                LiveStreamViewActivity t = (LiveStreamViewActivity) target; Comment p = (Comment) payload;
                // A true stream_type marks a PK-session comment, matched against ralleVex; otherwise
                // the comment is matched against the streamer broadcast.
                if (p.getBoolean("stream_type")) {
                    // Appends the comment and smoothly scrolls to the last item, getItemCount() -
                    // 1; with three comments that is position 2. The recycler needs a layout
                    // manager, or requireNonNull throws.
                    if (sameObject(p.getPkStream(), t.ralleVex)) { CommentAdapter commentAdapter = t.commentAdapter; commentAdapter.comments.add(p); commentAdapter.notifyDataSetChanged(); RecyclerView.LayoutManager layoutManager = t.commentRecycler.getLayoutManager(); Objects.requireNonNull(layoutManager); layoutManager.smoothScrollToPosition(t.commentRecycler, null, t.commentAdapter.getItemCount() - 1); }
                } else {
                    // Same append-and-scroll steps for a plain stream comment.
                    if (sameObject(p.getStream(), t.broadcast)) { CommentAdapter commentAdapter = t.commentAdapter; commentAdapter.comments.add(p); commentAdapter.notifyDataSetChanged(); RecyclerView.LayoutManager layoutManager = t.commentRecycler.getLayoutManager(); Objects.requireNonNull(layoutManager); layoutManager.smoothScrollToPosition(t.commentRecycler, null, t.commentAdapter.getItemCount() - 1); }
                }
                return;
            }
            case 7: {
                // Code 7: the host-screen form of code 15, matched against streamRecord and
                // finished through ImageLoadTarget.
                LiveStreamQueryCallback t = (LiveStreamQueryCallback) target; StreamViewers p = (StreamViewers) payload;
                if (sameObject(p.getParseObject("StreamID"), t.activity.streamRecord)) {
                    User u = p.getViewerUser();
                    ViewersAdapter viewersAdapter = t.activity.viewersAdapter;
                    viewersAdapter.viewers.add(u);
                    // As in code 15 there is no duplicate check, and the whole list is redrawn.
                    viewersAdapter.notifyDataSetChanged();
                    if (p.getBoolean("isVIP") && u.getUserPackages() != null) {
                        RequestManager requestManager = Glide.with(t.activity.getApplicationContext());
                        ParseObject userPackages = u.getUserPackages();
                        Objects.requireNonNull(userPackages);
                        // The packages are fetched in the background when not yet loaded.
                        userPackages.fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                            @Override
                            public void done(ParseObject fetched, ParseException e) {
                                ParseFile entranceAnimation = null;
                                if (e == null) { entranceAnimation = fetched.getParseFile("entranceAnimation"); } else { e.printStackTrace(); }
                                if (entranceAnimation != null) { requestManager.load(entranceAnimation.getUrl()).into(new ImageLoadTarget(t, t.activity.entranceAnimationImage)); }
                            }
                        });
                    }
                }
                return;
            }
            // Only updates of this activity's own broadcast are shown.
            case 6: { LiveStreamEventCallback t = (LiveStreamEventCallback) target; Broadcast p = (Broadcast) payload; if (sameObject(p, t.activity.streamRecord)) { t.activity.viewCountText.setText(String.valueOf(p.getTotalViewersCount())); } return; }
            // Matched against pkRecord, the PK record this host screen holds.
            case 5: { LiveStreamQueryListener t = (LiveStreamQueryListener) target; PkStreamingGift p = (PkStreamingGift) payload; if (sameObject(p.getParseObject("streaming_id"), t.activity.pkRecord)) { t.activity.giftImage.setVisibility(View.VISIBLE); Glide.with(t.activity.getApplicationContext()).load(p.getString("gift_path")).into(new HostPkGiftTarget(t, t.activity.giftImage)); } return; }
            // Code 4: an ordinary gift on the host's own stream, shown in giftImage through
            // DrawableImageTarget.
            case 4: { LiveStreamEventListener t = (LiveStreamEventListener) target; StreamingGift p = (StreamingGift) payload; if (sameObject(p.getParseObject("streaming_id"), t.activity.streamRecord)) { t.activity.giftImage.setVisibility(View.VISIBLE); Glide.with(t.activity.getApplicationContext()).load(p.getString("gift_path")).into(new DrawableImageTarget(t, t.activity.giftImage)); } return; }
            // Code 3: the host's own counters, applied only when the updated user is currentUser;
            // as in code 9, the box count is read from currentUser, not from the event.
            case 3: { LiveStreamActivity t = (LiveStreamActivity) target; User p = (User) payload; if (sameObject(p, t.currentUser)) { t.streamerBeansCountText.setText(UiUtils.formatCompact(p.getLifetimeBeans())); t.starCountText.setText(String.valueOf(p.getStars())); if (t.currentUser.getBox() > 0) { t.boxCountText.setVisibility(View.VISIBLE); t.boxIconImage.setVisibility(View.VISIBLE); t.boxCountText.setText(String.valueOf(t.currentUser.getBox())); } else { t.boxCountText.setVisibility(View.GONE); t.boxIconImage.setVisibility(View.GONE); } } return; }
            // Status 1 starts the PK, once. It stamps the start time and starts a vote timer that
            // ticks each second for pkDurationMillis. It also hides the solo preview and moves the
            // local video into the left board and the opponent's into the right one (the guest
            // knows the owner's uid). The owner takes by-votes as the opponent count and to-votes as
            // the host count, and everyone else takes them the other way round. Status 2 ends the
            // PK, and only the owner gets the preview and invite button back.
            case 2: { LiveStreamActivity t = (LiveStreamActivity) target; RalleVex p = (RalleVex) payload; if (t.channelName.equals(p.getChannelName())) { if (p.getInvitationStatus() == 1 && !t.pkStarted) { t.pkStarted = true; t.streamRecord.put("time_mills_created", String.valueOf(System.currentTimeMillis())); t.streamRecord.saveInBackground(); t.countDownTimer = (new LiveStreamVoteTimer(t, t.pkDurationMillis, 1000L)).start(); t.localSurfaceView.setVisibility(View.GONE); t.invitePkImage.setVisibility(View.GONE); t.pkLayout.setVisibility(View.VISIBLE); t.streamContainer = t.findViewById(R.id.fl_chat_room_main_pk_board_left); SurfaceView remote = RtcEngine.CreateRendererView(t.getBaseContext()); remote.setZOrderMediaOverlay(true); t.streamContainer.addView(remote); VideoCanvas videoCanvas = new VideoCanvas(remote, VideoCanvas.RENDER_MODE_FIT, 0); t.rtcEngine.setupLocalVideo(videoCanvas); ((ViewGroup) t.findViewById(R.id.fl_chat_room_main_pk_board_right)).addView(t.streamManager.createRemoteView(p.getInt("ownerRemoteID"), t.isOwner)); } if (t.isOwner) { t.ownVotes = p.getInvitationByVote(); t.opponentVotes = p.getInvitationToVote(); t.broadcastOneText.setText(String.valueOf(p.getInvitationByVote())); t.broadcastTwoText.setText(String.valueOf(p.getInvitationToVote())); t.updatePkProgress(p.getInvitationByVote(), p.getInvitationToVote()); } else { t.ownVotes = p.getInvitationToVote(); t.opponentVotes = p.getInvitationByVote(); t.broadcastOneText.setText(String.valueOf(p.getInvitationToVote())); t.broadcastTwoText.setText(String.valueOf(p.getInvitationByVote())); t.updatePkProgress(p.getInvitationToVote(), p.getInvitationByVote()); } if (p.getBoolean("status")) { if (p.getWinner() != null && !p.getWinner().isDataAvailable()) { try { p.getWinner().fetchIfNeeded(); } catch (ParseException e) { e.printStackTrace(); } } } if (p.getInvitationStatus() == 2) { t.pkStarted = false; if (t.countDownTimer != null) { t.countDownTimer.cancel(); } t.pkDurationMillis = 3 * 60 * 1000; if (t.isOwner) { t.startLocalPreview(); t.localSurfaceView.setVisibility(View.VISIBLE); t.invitePkImage.setVisibility(View.VISIBLE); t.pkLayout.setVisibility(View.GONE); } } } return; }
            case 1: {
                // Code 1: a new comment for the host screen.
                LiveStreamActivity t = (LiveStreamActivity) target; Comment p = (Comment) payload;
                if (p.getBoolean("stream_type")) {
                    // PK comments are matched against pkRecord, and all others against
                    // streamRecord.
                    if (sameObject(p.getPkStream(), t.pkRecord)) { CommentAdapter commentAdapter = t.commentAdapter; commentAdapter.comments.add(p); commentAdapter.notifyDataSetChanged(); RecyclerView.LayoutManager layoutManager = t.commentRecyclerView.getLayoutManager(); Objects.requireNonNull(layoutManager); layoutManager.smoothScrollToPosition(t.commentRecyclerView, null, t.commentAdapter.getItemCount() - 1); }
                } else {
                    // Same append-and-scroll steps as code 8, here on commentRecyclerView.
                    if (sameObject(p.getStream(), t.streamRecord)) { CommentAdapter commentAdapter = t.commentAdapter; commentAdapter.comments.add(p); commentAdapter.notifyDataSetChanged(); RecyclerView.LayoutManager layoutManager = t.commentRecyclerView.getLayoutManager(); Objects.requireNonNull(layoutManager); layoutManager.smoothScrollToPosition(t.commentRecyclerView, null, t.commentAdapter.getItemCount() - 1); }
                }
                return;
            }
            // A viewer leaving this stream: that user is removed from the list.
            case 0: { LiveStreamActivity t = (LiveStreamActivity) target; StreamViewers p = (StreamViewers) payload; if (sameObject(p.getParseObject("StreamID"), t.streamRecord)) { t.viewersAdapter.removeViewer(p.getViewerUser()); } return; }
        }
    }
}
