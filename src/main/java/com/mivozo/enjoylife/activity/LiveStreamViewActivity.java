/*
 * Loads the broadcast by id on the calling thread, then joins it in three layers: Agora RTC as
 * audience, RTM once the RTC join succeeds, and Parse live queries for updates. onCreate,
 * onChannelJoined and showPk set the shared state that later calls read. channelName and
 * ownerRemoteId address the host. isRalleVex, ralleVex and whoVote decide whether comments and
 * gifts go to a PK. joinState gates join requests. onDestroy undoes the RTC, RTM and live-query
 * setup in one pass.
 */
package com.mivozo.enjoylife.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mivozo.enjoylife.R;
import com.parse.FunctionCallback;
import com.parse.GetCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.SubscriptionHandling;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.AudienceAdapter;
import app.adapter.CommentAdapter;
import app.adapter.ViewersAdapter;
import app.callbacks.ChatTask;
import app.callbacks.DeleteLiveStreamCallback;
import app.callbacks.FriendStatusCallback;
import app.callbacks.ViewerListCallback;
import app.callbacks.GridListCallback;
import app.callbacks.LiveEventListener;
import app.callbacks.LiveStreamEventHandler;
import app.callbacks.ViewerStreamEventHandler;
import app.callbacks.LiveStreamLoginCallback;
import app.callbacks.LiveStreamUnsubscribeCallback;
import app.callbacks.LiveStreamUpdateHandler;
import app.callbacks.LiveStreamViewEventListener;
import app.callbacks.LiveStreamViewRtmListener;
import app.callbacks.MultiClickListener;
import app.callbacks.NoOpRunnable;
import app.callbacks.RtmDispatchTask;
import app.callbacks.ServerTimeCloudCallback;
import app.listener.ItemClickListener;
import app.ui.UiUtils;

import config.AppConfig;

import model.parse.Broadcast;
import model.parse.Comment;
import model.parse.Friend;
import model.parse.Gift;
import model.parse.NamedCount;
import model.parse.PkStreamingGift;
import model.parse.RalleVex;
import model.parse.StreamViewers;
import model.parse.StreamingGift;
import model.parse.User;

import stream.StreamManager;

/**
 * Watches someone's live broadcast, named by the extra "streamId" (the BroadCast objectId). It
 * joins the broadcast's Agora channel as audience and its RTM channel (RTM id = RTC uid), adds
 * this user's StreamViewers row and follows the broadcast through live queries: comments, viewers
 * coming and going, gifts, the streamer's counts, the view count and a PK on the channel (votes
 * and timer). The viewer can comment, follow the streamer, send gifts (cloud sendDiamond, or
 * sendDiamondToPk during a PK) and ask the host to join by video or audio. Leaving tells the host
 * "Left"+uid and deletes the StreamViewers row.
 */
public class LiveStreamViewActivity extends BaseActivity implements View.OnClickListener {

    public String tag = "LiveStreamViewActivity";

    /**
     * currentUser is the signed-in user; streamerInfo is the broadcast's author, fetched together
     * with it through include("author").
     */
    public User currentUser, streamerInfo;
    public Broadcast broadcast;
    /**
     * Set by showPk when a PK starts; sendComment points comments at it while isRalleVex is true.
     */
    public RalleVex ralleVex;
    /**
     * True while a PK runs and its board is shown; showPk updates it last.
     */
    public boolean isRalleVex = false;
    /** "by" or "to": the PK side of this broadcast's streamer, which gifts vote for. */
    public String whoVote = "";
    /**
     * Read from the broadcast and used for the RTC join and the PK queries.
     */
    public String channelName = "";
    /** "1" while the viewer may ask to join; anything else while a request or call is on. */
    public String joinState = "1";

    /**
     * The "prefs" file, which GoLiveTermsActivity also opens.
     */
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor prefsEditor;
    public RtcEngine rtcEngine;
    public RtmClient rtmClient;
    public RtmChannel rtmChannel;
    public ParseLiveQueryClient liveQueryClient;
    /**
     * Every query passed to the live-query client is added here so that onDestroy can unsubscribe
     * each one; a new subscription must be added here too.
     */
    public final List<ParseQuery> liveQueries = new ArrayList<>();

    /** Own RTC uid (remoteUserId and localUserId alike) and the host's uid. */
    public int remoteUserId, localUserId, ownerRemoteId;
    /** Co-hosts on the audience strip. */
    public ArrayList<NamedCount> audienceMembers = new ArrayList<>();
    public AudienceAdapter audienceAdapter;
    public StreamManager streamManager;
    /**
     * One callback object for the audience strip, which only exposes this activity.
     */
    public AudienceCallback audienceCallback = new AudienceCallback();

    public List<Gift> giftList = new ArrayList<>();
    /**
     * Kind 0 of ViewerStreamEventHandler, the same kind that subscribe uses for the streamer's
     * User updates; the handler's kind number selects its behaviour.
     */
    public ItemClickListener giftClickListener = new ViewerStreamEventHandler(this, 0);
    public GridLayoutManager gridLayoutManager;
    /**
     * The current gift sheet, replaced on each call to showGiftDialog.
     */
    public BottomSheetDialog giftDialog;

    /**
     * Final so that the adapters keep seeing the same lists.
     */
    public final List<Comment> comments = new ArrayList<>();
    public final List<User> viewers = new ArrayList<>();
    public CommentAdapter commentAdapter;
    public ViewersAdapter viewersAdapter;
    public RecyclerView commentRecycler, viewersRecyclerView, audienceRecyclerView;
    public View joinLiveStreamButton, followButton, followingButton;
    public EditText commentInput;
    public FrameLayout localSurfaceView;
    public RelativeLayout pkLayout;
    public ImageView profileImage, giftImage, entranceAnimationImage, boxIconImage;
    public TextView roomNameText, broadcastOneText, broadcastTwoText, viewCountText;
    public TextView starCountText, streamerBeansCountText, boxCountText;
    /** The PK counter. */
    public TextView countdownText;
    public AppCompatTextView pkProgressLeftText, pkProgressRightText;

    /**
     * Cancelled in showPk when a PK ends and in onDestroy; null until a timer is created.
     */
    public CountDownTimer countDownTimer;
    /** Server time when the PK timer was synced, and the PK length (3 min) or time left. */
    public long countDownStartTime, timerDurationMillis = 3 * 60 * 1000;
    public int timerSeconds, timerMinutes;

    /**
     * Agora calls these on its own thread; the work is posted to the UI thread.
     */
    public final IRtcEngineEventHandler agoraEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            // onChannelJoined adds a view and uses the SDK clients, so it must run on the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onChannelJoined(uid);
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_stream_view);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        sharedPreferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        prefsEditor = sharedPreferences.edit();
        currentUser = (User) ParseUser.getCurrentUser();
        // get runs the query on the calling thread and throws ParseException when the id does not
        // match. finish and return then leave rtcEngine null, so onDestroy skips its teardown.
        try {
            broadcast = ParseQuery.getQuery(Broadcast.class).include("author")
                    .get(getIntent().getStringExtra("streamId"));
        } catch (ParseException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        streamerInfo = broadcast.getAuthor();
        channelName = broadcast.getBroadcastChannelName();
        // The host's RTC uid. Its video is rendered, and peer messages go to it as a string, since
        // RTM ids equal RTC uids.
        ownerRemoteId = broadcast.getInt("ownerRemoteID");

        localSurfaceView = findViewById(R.id.localSurfaceView);
        profileImage = findViewById(R.id.img_profile);
        roomNameText = findViewById(R.id.tv_room);
        followButton = findViewById(R.id.tv_follow);
        followingButton = findViewById(R.id.tv_following);
        viewCountText = findViewById(R.id.tv_view_count);
        streamerBeansCountText = findViewById(R.id.tv_streamer_beans_count);
        starCountText = findViewById(R.id.tv_star_count);
        boxIconImage = findViewById(R.id.imgBoxIcon);
        boxCountText = findViewById(R.id.tvBoxCount);
        viewersRecyclerView = findViewById(R.id.viewersRecyclerView);
        pkLayout = findViewById(R.id.layout_pk);
        broadcastOneText = findViewById(R.id.tvBroadcastOne);
        broadcastTwoText = findViewById(R.id.tvBroadcastTwo);
        countdownText = findViewById(R.id.tv_pk_counter);
        pkProgressLeftText = findViewById(R.id.pk_progress_left_text);
        pkProgressRightText = findViewById(R.id.pk_progress_right_text);
        audienceRecyclerView = findViewById(R.id.recyclerView_audience);
        giftImage = findViewById(R.id.imgGift);
        entranceAnimationImage = findViewById(R.id.entranceAnimation);
        commentRecycler = findViewById(R.id.recyclerViewComment);
        commentInput = findViewById(R.id.et_comment);
        joinLiveStreamButton = findViewById(R.id.btn_join_live);
        // All six buttons share onClick, which tells them apart by view id.
        for (int id : new int[]{R.id.tv_follow, R.id.tv_following, R.id.tv_leave,
                R.id.imgCommentBtnSent, R.id.img_gift_open, R.id.btn_join_live}) {
            findViewById(id).setOnClickListener(this);
        }

        roomNameText.setText(streamerInfo.getName());
        // Without a photo, the profile image stays as the layout draws it.
        if (streamerInfo.getPhoto() != null) {
            Glide.with(this).load(streamerInfo.getPhoto().getUrl()).circleCrop().into(profileImage);
        }
        viewCountText.setText(String.valueOf(broadcast.getTotalViewersCount()));
        streamerBeansCountText.setText(UiUtils.formatCompact(streamerInfo.getLifetimeBeans()));
        starCountText.setText(String.valueOf(streamerInfo.getStars()));
        // The box count and icon are made visible only for a positive count; otherwise they stay
        // as the layout sets them.
        if (streamerInfo.getBox() > 0) {
            boxCountText.setVisibility(View.VISIBLE);
            boxIconImage.setVisibility(View.VISIBLE);
            boxCountText.setText(String.valueOf(streamerInfo.getBox()));
        }

        // The adapters are bound to the same final lists that the rest of the activity fills.
        commentAdapter = new CommentAdapter(this, comments);
        commentRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        commentRecycler.setAdapter(commentAdapter);
        viewersAdapter = new ViewersAdapter(this, viewers);
        viewersRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        viewersRecyclerView.setAdapter(viewersAdapter);

        // Used by the audience strip code to create remote views and to message the host.
        streamManager = new ViewerStreamManager();
        // RTM and RTC share one app id, and a failure in either aborts onCreate with a
        // RuntimeException.
        try {
            String appId = getString(R.string.agora_app_id);
            rtmClient = RtmClient.createInstance(this, appId, new LiveStreamViewRtmListener(this));
            rtcEngine = RtcEngine.create(this, appId, agoraEventHandler);
        } catch (Exception e) {
            throw new RuntimeException("Agora initialization failed", e);
        }
        // The live-broadcast profile with the audience role means the viewer only receives until a
        // startLocal*Preview method switches the role to broadcaster.
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        rtcEngine.enableVideo();
        // Uid 0 lets Agora assign one; it arrives in onJoinChannelSuccess.
        rtcEngine.joinChannel(null, channelName, "Extra Info", 0);

        // Subscribing before the initial viewer query means viewers who join while it runs still
        // arrive through the CREATE event.
        subscribe();
        // include("userID") brings each viewer's user object; ViewerListCallback starts with an
        // empty list.
        ParseQuery.getQuery(StreamViewers.class).whereEqualTo("StreamID", broadcast).include("userID")
                .findInBackground(new ViewerListCallback(this, new ArrayList()));
        loadFollowState();
        // A PK already running on this channel shows its board and timer at once.
        ParseQuery.getQuery(RalleVex.class).whereEqualTo("channel_name", channelName)
                .whereEqualTo("invitation_status", 1).getFirstInBackground(new GetCallback<RalleVex>() {
                    @Override
                    public void done(RalleVex pk, ParseException e) {
                        // getFirstInBackground reports an error when no running PK exists, and
                        // then nothing is shown.
                        if (e == null) {
                            showPk(pk);
                        }
                    }
                });
    }

    /**
     * Live queries on this broadcast's rows; comments and PK gifts are matched when they arrive.
     */
    public final void subscribe() {
        try {
            // new URI throws on a malformed address, and any failure here ends onCreate with a
            // RuntimeException.
            liveQueryClient = ParseLiveQueryClient.Factory.getClient(new URI(AppConfig.LIVE_QUERY_URL));
        } catch (Exception e) {
            throw new RuntimeException("Live query initialization failed", e);
        }
        // The comment query has no filter, so every new Comment reaches handler kind 1. The
        // handleUnsubscribe indices 0 to 2 tell the comment, PK and viewer subscriptions apart.
        ParseQuery<Comment> commentQuery = ParseQuery.getQuery(Comment.class);
        liveQueryClient.subscribe(commentQuery)
                .handleEvent(SubscriptionHandling.Event.CREATE, new ViewerStreamEventHandler(this, 1))
                .handleUnsubscribe(new LiveStreamUnsubscribeCallback(this, 0));
        // Only updates to RalleVex rows of this channel are delivered, and they go to handler kind
        // 2.
        ParseQuery<RalleVex> pkQuery = ParseQuery.getQuery(RalleVex.class).whereEqualTo("channel_name", channelName);
        liveQueryClient.subscribe(pkQuery)
                .handleEvent(SubscriptionHandling.Event.UPDATE, new ViewerStreamEventHandler(this, 2))
                .handleUnsubscribe(new LiveStreamUnsubscribeCallback(this, 1));
        // Viewer rows of this broadcast: creation goes to LiveStreamViewEventListener and deletion
        // to handler kind 3. This includes this user's own row from onChannelJoined.
        ParseQuery<StreamViewers> viewerQuery = ParseQuery.getQuery(StreamViewers.class).whereEqualTo("StreamID", broadcast);
        liveQueryClient.subscribe(viewerQuery)
                .handleEvent(SubscriptionHandling.Event.CREATE, new LiveStreamViewEventListener(this))
                .handleEvent(SubscriptionHandling.Event.DELETE, new ViewerStreamEventHandler(this, 3))
                .handleUnsubscribe(new LiveStreamUnsubscribeCallback(this, 2));
        // Matches only the streamer's own User row, so updates to the streamer reach handler kind
        // 0 while watching.
        ParseQuery<User> userQuery = ParseQuery.getQuery(User.class).whereEqualTo("objectId", streamerInfo.getObjectId());
        liveQueryClient.subscribe(userQuery).handleEvent(SubscriptionHandling.Event.UPDATE, new ViewerStreamEventHandler(this, 0));
        // Updates to this broadcast go to LiveStreamUpdateHandler.
        ParseQuery<Broadcast> broadcastQuery = ParseQuery.getQuery(Broadcast.class).whereEqualTo("objectId", broadcast.getObjectId());
        liveQueryClient.subscribe(broadcastQuery).handleEvent(SubscriptionHandling.Event.UPDATE, new LiveStreamUpdateHandler(this));
        // Gifts sent on this broadcast go to LiveEventListener.
        ParseQuery<StreamingGift> giftQuery = ParseQuery.getQuery(StreamingGift.class).whereEqualTo("streaming_id", broadcast);
        liveQueryClient.subscribe(giftQuery).handleEvent(SubscriptionHandling.Event.CREATE, new LiveEventListener(this));
        // Unfiltered: every new PkStreamingGift reaches LiveStreamEventHandler.
        ParseQuery<PkStreamingGift> pkGiftQuery = ParseQuery.getQuery(PkStreamingGift.class);
        liveQueryClient.subscribe(pkGiftQuery).handleEvent(SubscriptionHandling.Event.CREATE, new LiveStreamEventHandler(this));
        // onDestroy unsubscribes each of these seven queries.
        liveQueries.add(commentQuery);
        liveQueries.add(pkQuery);
        liveQueries.add(viewerQuery);
        liveQueries.add(userQuery);
        liveQueries.add(broadcastQuery);
        liveQueries.add(giftQuery);
        liveQueries.add(pkGiftQuery);
    }

    /**
     * After the RTC join: shows the host's video, logs in to RTM with the uid (the channel join
     * follows in ChannelJoinTask) and adds this user's StreamViewers row.
     */
    public final void onChannelJoined(int uid) {
        // Both fields get the uid that Agora assigned; localUserId is the one the "Left" message
        // in onDestroy carries.
        remoteUserId = uid;
        localUserId = uid;
        // The renderer goes into localSurfaceView but shows the host's stream. setupRemoteVideo
        // binds it to ownerRemoteId, cropped to fill in RENDER_MODE_HIDDEN.
        SurfaceView view = RtcEngine.CreateRendererView(getBaseContext());
        localSurfaceView.addView(view);
        rtcEngine.setupRemoteVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, ownerRemoteId));
        // Logging in with the RTC uid as the RTM id lets the host address this viewer by the uid
        // it sees in the channel; the token is null.
        rtmClient.login(null, String.valueOf(uid), new LiveStreamLoginCallback(this, uid));
        // Other viewers' live queries on StreamViewers see this row. onDestroy finds it again by
        // StreamID and userID and deletes it.
        StreamViewers row = ParseObject.create(StreamViewers.class);
        row.put("StreamID", broadcast);
        row.put("userID", currentUser);
        row.put("isVIP", currentUser.isVip());
        row.saveInBackground();
    }

    /**
     * FriendStatusCallback receives the follow row from the current user to the streamer, or an
     * error when there is none. It runs again after each follow or unfollow.
     */
    public final void loadFollowState() {
        ParseQuery.getQuery(Friend.class).whereEqualTo("user_id", currentUser)
                .whereEqualTo("friend_id", streamerInfo).getFirstInBackground(new FriendStatusCallback(this));
    }

    /**
     * Shows or hides the PK board for a pk_host row of this channel. A PK that starts running
     * takes its side from the streamer and syncs its timer with the server's clock.
     */
    public final void showPk(RalleVex pk) {
        // invitation_status 1 means running, the same value that onCreate's query looks for.
        boolean running = pk.getInvitationStatus() == 1;
        // Only the change from not running to running takes the PK and starts a sync, so repeated
        // updates of a running PK leave the timer alone.
        if (running && !isRalleVex) {
            ralleVex = pk;
            // For example, if the streamer sent the invitation, whoVote is "by"; if the streamer
            // was invited, it is "to".
            whoVote = pk.getInvitationBy().getObjectId().equals(streamerInfo.getObjectId()) ? "by" : "to";
            // The timer counts this field down; each PK starts from the full length.
            timerDurationMillis = 3 * 60 * 1000;
            // ServerTimeCloudCallback receives this activity along with the server time.
            ParseCloud.callFunctionInBackground("getServerTime", new HashMap<String, Object>(),
                    new ServerTimeCloudCallback(this));
        } else if (!running && countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Set after the checks above, which compare the new status with the old value.
        isRalleVex = running;
        pkLayout.setVisibility(running ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgCommentBtnSent) {
            String text = commentInput.getText().toString().trim();
            // Blank input is ignored, and the field is cleared only after a send; "false" marks an
            // ordinary comment.
            if (!text.isEmpty()) {
                sendComment("false", text, "");
                commentInput.setText("");
            }
        } else if (id == R.id.img_gift_open) {
            showGiftDialog();
        } else if (id == R.id.btn_join_live) {
            requestToJoin();
        } else if (id == R.id.tv_follow || id == R.id.tv_following) {
            // Follow and unfollow share one call with the same parameters, and the tapped view
            // picks the function name.
            HashMap<String, Object> params = new HashMap<>();
            params.put("follower", currentUser.getObjectId());
            params.put("following", streamerInfo.getObjectId());
            ParseCloud.callFunctionInBackground(id == R.id.tv_follow ? "follow" : "unFollow", params,
                    new FunctionCallback<Object>() {
                        @Override
                        public void done(Object result, ParseException e) {
                            // Reloaded whether or not the call failed, so the buttons follow the
                            // server's state.
                            loadFollowState();
                        }
                    });
        } else if (id == R.id.tv_leave) {
            // finish leads to onDestroy, which does the leaving.
            finish();
        }
    }

    /**
     * The gift picker: the gift catalogue in a grid (GridListCallback); a tap sends the gift
     * through giftClickListener. The user's diamonds are refreshed for its check.
     */
    public void showGiftDialog() {
        // The fetch is asynchronous, so the diamond text below shows the count held before it
        // returns.
        currentUser.fetchInBackground();
        giftDialog = new BottomSheetDialog(this);
        giftDialog.setContentView(R.layout.dialog_gift);
        TextView diamondText = giftDialog.findViewById(R.id.tv_diamond_count);
        diamondText.setText(String.valueOf(currentUser.getDiamondCount()));
        // Gifts are ordered cheapest first by credit; GridListCallback receives both the grid and
        // the empty layout.
        ParseQuery.getQuery(Gift.class).orderByAscending("credit").findInBackground(new GridListCallback(this,
                giftDialog.findViewById(R.id.recyclerViewGift),
                giftDialog.findViewById(R.id.layout_empty_gift)));
        giftDialog.show();
    }

    public void showNoDiamondSheet() {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.bottom_sheet_no_diamond);
        // This close button's MultiClickListener is built on the sheet, not on the activity.
        sheet.findViewById(R.id.tv_btn_close).setOnClickListener(new MultiClickListener(sheet));
        sheet.show();
    }

    /**
     * Asks the host to let this viewer join by video or audio; the host answers "permission_*"
     * or "request_denied" (RtmDispatchTask).
     */
    public void requestToJoin() {
        // Any joinState other than "1" means a request or call is on. For example, after one
        // request it is "0", and a second tap only shows the pending toast.
        if (!joinState.equals("1")) {
            Toast.makeText(this, R.string.live_view_request_pending, Toast.LENGTH_SHORT).show();
            return;
        }
        DialogInterface.OnClickListener request = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Set before sending, so later taps are refused even if the message fails. The
                // positive button asks for video and the negative button for audio.
                joinState = "0";
                sendPeerMessage(String.valueOf(ownerRemoteId), which == DialogInterface.BUTTON_POSITIVE
                        ? "requested_video_request" : "requested_audio_request");
            }
        };
        new AlertDialog.Builder(this).setTitle(R.string.live_view_join_title)
                .setMessage(R.string.live_view_join_message)
                .setPositiveButton(R.string.live_view_video, request)
                .setNegativeButton(R.string.live_view_audio, request).show();
    }

    /**
     * Saves a comment on this broadcast, or on the PK while one runs. A gift comment has isGift
     * "true" and the gift's image in giftPath.
     */
    public void sendComment(String isGift, String text, String giftPath) {
        // isGift arrives as a string: "true" in any letter case becomes true, and anything else
        // becomes false.
        Comment comment = ParseObject.create(Comment.class);
        comment.put("comment_by_user", currentUser);
        comment.put("comment", text);
        comment.put("isGift", Boolean.parseBoolean(isGift));
        comment.put("gift_path", giftPath);
        // The target follows isRalleVex at the moment of saving. During a PK the comment links to
        // the PK row with stream_type true; otherwise it links to the broadcast with stream_type
        // false.
        if (isRalleVex) {
            comment.put("pk_stream_id", ralleVex);
            comment.put("stream_type", true);
        } else {
            comment.put("stream_id", broadcast);
            comment.put("stream_type", false);
        }
        comment.saveInBackground();
    }

    /**
     * Cloud sendDiamondToPk: moves the diamonds to receiverId and counts them as votes for that
     * side of the PK running on channel.
     */
    public void sendDiamondToPk(String diamond, String senderId, String receiverId, String channel) {
        // All values travel as strings, and no callback is passed, so the outcome is not reported
        // back here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("diamond", diamond);
        params.put("senderId", senderId);
        params.put("receiverId", receiverId);
        params.put("channel", channel);
        ParseCloud.callFunctionInBackground("sendDiamondToPk", params);
    }

    /**
     * Sends text to one RTM peer, whose id is an RTC uid written as a string.
     */
    public void sendPeerMessage(String userId, String msg) {
        RtmMessage message = rtmClient.createMessage();
        message.setText(msg);
        // RTM calls back on its own thread. Success posts a no-op to the UI thread, and failure
        // posts ChatTask with the error and kind 2.
        rtmClient.sendMessageToPeer(userId, message, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                runOnUiThread(NoOpRunnable.NO_OP_4);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                runOnUiThread(new ChatTask(errorInfo, 2));
            }
        });
    }

    /**
     * The host accepted a video call: publish camera and microphone.
     */
    public static void startLocalVideoPreview(LiveStreamViewActivity activity) {
        // joinState stays "0" during the call, so no new request can be sent. The switch to the
        // broadcaster role is what allows publishing; video and audio are then unmuted.
        activity.joinState = "0";
        activity.rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        activity.rtcEngine.enableVideo();
        activity.rtcEngine.muteLocalVideoStream(false);
        activity.rtcEngine.muteLocalAudioStream(false);
        activity.audienceRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The host accepted an audio call: publish the microphone only.
     */
    public static void startLocalAudioPreview(LiveStreamViewActivity activity) {
        activity.joinState = "0";
        activity.rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        // Audio only: video stays muted so the camera is not published, while the microphone is.
        activity.rtcEngine.enableAudio();
        activity.rtcEngine.muteLocalVideoStream(true);
        activity.rtcEngine.muteLocalAudioStream(false);
        activity.audienceRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Leaving: tells the host, deletes this user's StreamViewers row, and leaves the live
     * queries, RTM and RTC.
     */
    @Override
    public void onDestroy() {
        // Cancelled first so that no tick arrives after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // rtcEngine is null only when onCreate finished early, before any Agora or live-query
        // setup, so there is nothing to tear down then.
        if (rtcEngine != null) {
            // Sent before logout, while RTM is still logged in; for example, uid 12345 gives
            // "Left12345".
            sendPeerMessage(String.valueOf(ownerRemoteId), "Left" + localUserId);
            // DeleteLiveStreamCallback receives this user's viewer row for this broadcast, found
            // by both fields.
            ParseQuery.getQuery(StreamViewers.class).whereEqualTo("StreamID", broadcast)
                    .whereEqualTo("userID", currentUser).getFirstInBackground(new DeleteLiveStreamCallback(this));
            for (ParseQuery query : liveQueries) {
                liveQueryClient.unsubscribe(query);
            }
            // rtmChannel is null until the channel join has happened, so it is left only when set.
            if (rtmChannel != null) {
                rtmChannel.leave(null);
            }
            rtmClient.logout(null);
            rtcEngine.leaveChannel();
        }
        super.onDestroy();
    }

    /**
     * The viewer's side of the audience strip's stream calls.
     */
    public class ViewerStreamManager implements StreamManager {
        @Override
        public SurfaceView createRemoteView(int uid, boolean anyUid) {
            SurfaceView view = RtcEngine.CreateRendererView(LiveStreamViewActivity.this);
            // anyUid passes uid 0 to the canvas instead of the given uid.
            rtcEngine.setupRemoteVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, anyUid ? 0 : uid));
            return view;
        }

        @Override
        public void removeViewer(String uid) {
            // Tells the host to end a co-host's call; for example, uid 42 gives "Leave_call42".
            sendPeerMessage(String.valueOf(ownerRemoteId), "Leave_call" + uid);
        }

        @Override
        public void sendMessage(String peer, String text) {
            sendPeerMessage(peer, text);
        }
    }

    /**
     * Handed to the audience strip; its listeners reach the activity through it.
     */
    public class AudienceCallback implements AudienceAdapter.AudienceActionListener {
        public final LiveStreamViewActivity activity = LiveStreamViewActivity.this;
    }

    /**
     * Listener of the broadcast's RTM channel. Image messages are logged (RtmDispatchTask kind 3).
     */
    public class RtmChannelHandler implements RtmChannelListener {
        /**
         * Gives the dispatch task built with this handler a way to reach the activity.
         */
        public final LiveStreamViewActivity activity = LiveStreamViewActivity.this;

        public RtmChannelHandler(String channelId) {
        }

        @Override
        public void onMemberCountUpdated(int count) {
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> attributes) {
        }

        @Override
        public void onMessageReceived(RtmMessage message, RtmChannelMember member) {
        }

        @Override
        public void onImageMessageReceived(RtmImageMessage message, RtmChannelMember member) {
            // Only image messages get any work, posted to the UI thread; every other callback here
            // is empty.
            runOnUiThread(new RtmDispatchTask(this, member, message));
        }

        @Override
        public void onFileMessageReceived(RtmFileMessage message, RtmChannelMember member) {
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {
        }
    }
}
