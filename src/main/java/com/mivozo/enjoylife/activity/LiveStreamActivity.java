/*
 * Runs a live broadcast screen. onCreate creates the RTM messaging client and the RTC engine,
 * binds the views, reads the channel name, PK id and owner flag from the intent, joins the RTC
 * channel, starts the local camera preview and subscribes to Parse live queries whose callbacks
 * are separate classes handed this activity. When the join succeeds, agoraEventHandler stores the
 * assigned uid, logs into RTM with it and, for the owner, saves the Broadcast record. Leaving goes
 * through the dialogs in onBackPressed, and endStream, guarded by streamEnded, messages the
 * audience, marks the broadcast as not streaming and finishes, after which onDestroy releases the
 * engine, live queries and RTM login. Most fields are public, and the callback classes all receive
 * this activity, so lists such as audienceMembers and joinedViewers are state those classes can
 * reach.
 */
package com.mivozo.enjoylife.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mivozo.enjoylife.R;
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
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.ActionClickListener;
import app.callbacks.ChatTask;
import app.callbacks.DialogCancelClickListener;
import app.callbacks.LiveStreamClickListener;
import app.callbacks.LiveStreamEventCallback;
import app.callbacks.LiveStreamEventListener;
import app.callbacks.LiveStreamQueryCallback;
import app.callbacks.LiveStreamQueryListener;
import app.callbacks.LiveStreamRtmListener;
import app.callbacks.MessageReceivedRunnable;
import app.callbacks.NoOpRunnable;
import app.callbacks.PlaceholderRunnable;
import app.callbacks.RtmDispatchTask;
import app.callbacks.RtmLoginCallback;
import app.callbacks.SaveResultCallback;
import app.callbacks.StreamEventHandler;
import app.callbacks.StreamTask;

import app.adapter.AudienceAdapter;
import app.adapter.CommentAdapter;
import app.adapter.FriendAdapter;
import app.adapter.InviteUserAdapter;
import app.adapter.ViewersAdapter;

import config.AppConfig;

import app.ui.UiUtils;

import model.parse.Broadcast;
import model.parse.Comment;
import model.parse.Friend;
import model.parse.NamedCount;
import model.parse.RalleVex;
import model.parse.PkStreamingGift;
import model.parse.StreamViewers;
import model.parse.StreamingGift;
import model.parse.User;

import util.BeautyConfig;
import app.listener.ItemClickListener;
import stream.StreamManager;

import org.json.JSONArray;

/**
 * Declares View.OnClickListener, but its onClick is empty; every button's behaviour comes from the
 * listeners set in onCreate.
 */
public class LiveStreamActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Opened on the application context under the name "prefs"; the editor stores the RTC uid
     * under "shared_uid_stream" once the channel join succeeds.
     */
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor sharedPreferencesEditor;


    public RecyclerView commentRecyclerView;
    public LinearLayout commentLayout;
    public ImageView commentOpenImage, commentCancelImage, commentSendImage, giftImage;

    public ImageView entranceAnimationImage;

    public EditText commentInput;
    public TextView broadcastOneText, broadcastTwoText;

    public CommentAdapter commentAdapter;
    public LinearLayoutManager commentLayoutManager;
    public FrameLayout streamContainer;


    public BottomSheetDialog bottomSheetDialog;

    public String TAG = "LiveStreamActivity";

    /**
     * Cleared in full by streamManager.removeViewer, which notifies joinedViewersAdapter after
     * each removal.
     */
    public ArrayList<NamedCount> joinedViewers;

    /**
     * Each entry's uid is used as an RTM peer id, both for the "stream ended" notice in endStream
     * and for the "leave_person" notice in removeViewer.
     */
    public ArrayList<NamedCount> audienceMembers, inviteMembers;

    public User currentUser;

    /**
     * Built during field initialisation, so it holds this activity before onCreate has bound any
     * view.
     */
    public ItemClickListener inviteClickListener = new StreamEventHandler(this, 0);
    public TextView starCountText, streamerBeansCountText, boxCountText, pkCounterText;
    public ImageView profileImage, invitePkImage, boxIconImage;

    public Button startPkButton;
    public LinearLayout cameraConfigLayout;
    public String channelName = "", ralleVexID = "";
    // Number of viewers in the room as shown in the invite list (RtmDispatchTask).
    public String viewerCount;
    public String leftUserId;
    public TextView viewersCountText;
    public ImageView streamSettingsImage, communityImage, switchCameraImage, muteAudioImage, cameraOffImage, audioOnImage, cameraOnImage;
    public RecyclerView audienceRecyclerView, inviteUsersRecyclerView;
    public LinearLayout inviteUsersLayout;
    public ParseQuery<RalleVex> pkQuery;
    public SubscriptionHandling<RalleVex> pkSubscription;
    public AudienceAdapter audienceAdapter;
    public FriendAdapter inviteAdapter;
    public List<Friend> invitees = new ArrayList<>();

    /**
     * isOwner starts true but onCreate overwrites it with the "isOwner" extra, which defaults to
     * false when absent.
     */
    public boolean isOwner = true, pkStarted = false;
    /**
     * localUid stays 0 until onJoinChannelSuccess stores the uid the engine reports.
     */
    public int localUid = 0, opponentVotes, ownVotes;

    /**
     * 3 * 60 * 1000 = 180000 ms, a three-minute PK.
     */
    public long pkDurationMillis = 3 * 60 * 1000;

    public int timerSeconds = 0, timerMinutes = 0;

    /**
     * onDestroy cancels it only when it is non-null.
     */
    public CountDownTimer countDownTimer;
    public List<User> viewers = new ArrayList<>();

    public ViewersAdapter viewersAdapter;
    public RecyclerView viewersRecyclerView;
    public LinearLayoutManager viewersLayoutManager;
    public AppCompatTextView pkProgressLeftText, pkProgressRightText;
    public FrameLayout localSurfaceView;

    public JSONArray audienceJsonArray;

    public String agoraAppId;

    public String pkOpponentId;

    public RelativeLayout pkLayout;
    public TextView viewCountText, roomNameText;


    public RtcEngine rtcEngine;


    /**
     * Stays null if AppConfig.LIVE_QUERY_URL does not parse as a URI; every subscribe call in
     * onCreate goes through it.
     */
    public ParseLiveQueryClient liveQueryClient = null;

    /**
     * Created as a new unsaved object when the activity is built. For the owner,
     * onJoinChannelSuccess fills and saves it and endStream sets "streaming" to false on the same
     * object.
     */
    public Broadcast streamRecord = ParseObject.create(Broadcast.class);
    /**
     * Takes its objectId from the "ralleVexID" extra when one is given, and recordPkResult writes
     * the outcome onto it.
     */
    public RalleVex pkRecord = ParseObject.create(RalleVex.class);

    public StreamManager streamManager;
    public InviteUserAdapter joinedViewersAdapter;
    public String lastPeerMessage;
    public RtmClient rtmClient;
    public RtmChannel rtmChannel;
    public User pkOpponent;

    @Override
    public void onBackPressed() {
        // The invite list is hidden on every back press, whichever dialog follows.
        inviteUsersLayout.setVisibility(View.GONE);

        // super.onBackPressed is never called, so a back press alone never closes the screen;
        // leaving depends on the listeners attached to these dialogs.
        if (pkStarted) {
            // The owner and a PK guest get the same message but different StreamTask indices, 0
            // and 1.
            if (isOwner) {


                UiUtils.showInfoDialog(this, "Are sure you want to leave!", new StreamTask(this, 0));

            } else {

                UiUtils.showInfoDialog(this, "Are sure you want to leave!", new StreamTask(this, 1));

            }
        } else {

            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog);
            // Not cancelable, so a back press or an outside touch cannot dismiss it; one of the
            // two buttons must be chosen.
            dialog.setCancelable(false);

            TextView textView = dialog.findViewById(R.id.tv_msg);
            Button btnNo = dialog.findViewById(R.id.btn_cancel);
            Button btnYes = dialog.findViewById(R.id.btn_yes);

            textView.setText("Are sure you want to leave!");

            btnNo.setOnClickListener(new DialogCancelClickListener(dialog, 0));

            // The Yes button gets both the activity and the dialog, while No gets only the dialog.
            btnYes.setOnClickListener(new ActionClickListener(this, dialog));

            // A transparent window background lets the shape drawn by R.layout.dialog show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));



            dialog.show();
        }


    }

    /**
     * Created as a field initialiser, so it already exists when onCreate passes it to
     * RtcEngine.create. The engine calls these methods off the main thread, which is why each one
     * posts its work with runOnUiThread.
     */
    public final IRtcEngineEventHandler agoraEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("tag_index_val", "Toast to check indexes " + uid);

                }
            });
        }

        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Masking with 0xFFFFFFFFL prints the uid as an unsigned 32-bit value; a uid
                    // of -1 logs as 4294967295.
                    Log.i("agora", "Join channel success name " + channel + " uid: " + (uid & 0xFFFFFFFFL));

                    // The uid is kept in the field and persisted as a decimal string, which is the
                    // value the later Integer.parseInt calls in onCreate read back.
                    localUid = uid;
                    sharedPreferencesEditor.putString("shared_uid_stream", String.valueOf(localUid)).apply();
                    localSurfaceView.setVisibility(View.VISIBLE);
                    invitePkImage.setVisibility(View.VISIBLE);
                    pkLayout.setVisibility(View.GONE);

                    // RTM login uses the RTC uid as its user id with a null token, so the RTM peer
                    // ids used by sendPeerMessage are these same uid strings.
                    rtmClient.login(null, String.valueOf(uid), new RtmLoginCallback(LiveStreamActivity.this, uid));

                    // Only the owner writes the Broadcast record. ownerRemoteID holds the RTC uid,
                    // and time_mills_created holds epoch milliseconds as a string.
                    if (isOwner) {
                        streamRecord.put("author", currentUser);
                        streamRecord.put("streaming", true);
                        streamRecord.put("type", false);
                        streamRecord.put("Channel_Name", channelName);
                        streamRecord.put("ownerRemoteID", localUid);
                        streamRecord.put("time_mills_created", String.valueOf(System.currentTimeMillis()));
                        // The index 1 here and the 0 in endStream give SaveResultCallback distinct
                        // cases for the first save and for the end-of-stream save.
                        streamRecord.saveInBackground(new SaveResultCallback(LiveStreamActivity.this, 1));

                    }


                }
            });
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    Log.i("agora", "onUserJoined, uid: " + (uid & 0xFFFFFFFFL));


                }
            });
        }
    };

    /**
     * onCreate calls it right after joinChannel. It creates a renderer view, adds it to
     * localSurfaceView, turns on video, audio, the speakerphone and beauty, sets the broadcaster
     * role, and then binds the local camera to the view.
     */
    public final void startLocalPreview() {
        final SurfaceView view = RtcEngine.CreateRendererView(getBaseContext());
        // Media overlay order puts this surface above other surface views in the same window.
        view.setZOrderMediaOverlay(true);
        localSurfaceView.addView(view);
        rtcEngine.enableVideo();
        rtcEngine.enableAudio();
        rtcEngine.setEnableSpeakerphone(true);
        rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        rtcEngine.setBeautyEffectOptions(true, BeautyConfig.DEFAULT);
        // RENDER_MODE_FIT keeps the whole frame and may letterbox, unlike the cropping
        // RENDER_MODE_HIDDEN used for remote views; uid 0 targets the local user.
        rtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_FIT, 0));

    }

    /**
     * Tells the audience the stream ended, marks the owner's broadcast as not streaming, leaves
     * the RTC channel and removes only the RalleVex subscription held in the fields. It then
     * finishes the activity. onDestroy calls it, and onPause and onStop do when the activity is
     * finishing; only the first call acts.
     */
    public final void endStream() {
        if (streamEnded) {
            return;
        }
        // The flag is set before any work, so the calls that follow from finish() into onPause,
        // onStop and onDestroy return at the guard.
        streamEnded = true;
        // Each audience member gets a separate peer message; an empty list sends nothing.
        for (int i = 0; i < audienceMembers.size(); i++) {
            sendPeerMessage(String.valueOf(audienceMembers.get(i).uid), "stream ended");
        }
        if (isOwner) {
            streamRecord.put("streaming", false);
            streamRecord.saveInBackground(new SaveResultCallback(this, 0));
        }
        rtcEngine.leaveChannel();
        liveQueryClient.unsubscribe(pkQuery, pkSubscription);
        finish();

    }

    public final List<Comment> comments = new ArrayList<>();
    /**
     * False by default; only endStream sets it.
     */
    public boolean streamEnded;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_stream);

        // Any failure to read the app id or create the RTM client aborts onCreate with a
        // RuntimeException, and the original exception is not attached.
        try {
            agoraAppId = getBaseContext().getString(R.string.agora_app_id);
            rtmClient = RtmClient.createInstance(getBaseContext(), agoraAppId, new LiveStreamRtmListener(this));
        } catch (Exception e) {
            throw new RuntimeException("RTM initialization failed!");
        }


        try {
            // The same agora_app_id string is read again here; the engine reports its events to
            // agoraEventHandler.
            rtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), agoraEventHandler);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }



        UiUtils.enableImmersiveMode(this);

        // Keeps the display on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // These lists must exist before any callback that reads them and before endStream iterates
        // audienceMembers.
        audienceMembers = new ArrayList<>();
        inviteMembers = new ArrayList<>();
        joinedViewers = new ArrayList<>();

        sharedPreferences = getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);

        sharedPreferencesEditor = sharedPreferences.edit();


        RelativeLayout relativeLayout = findViewById(R.id.relative_layout_parent);


        profileImage = findViewById(R.id.img_profile);


        invitePkImage = findViewById(R.id.imgInvitePK);


        roomNameText = findViewById(R.id.tv_room);


        commentInput = findViewById(R.id.et_comment);


        broadcastOneText = findViewById(R.id.tvBroadcastOne);


        broadcastTwoText = findViewById(R.id.tvBroadcastTwo);


        viewCountText = findViewById(R.id.tv_view_count);


        pkCounterText = findViewById(R.id.tv_pk_counter);


        TextView pkCanStartText = findViewById(R.id.tvPkCanStart);

        pkLayout = findViewById(R.id.layout_pk);


        RelativeLayout pkRight = findViewById(R.id.fl_chat_room_main_pk_board_right);


        commentRecyclerView = findViewById(R.id.recyclerViewComment);


        commentLayout = findViewById(R.id.layout_comment);
        commentOpenImage = findViewById(R.id.img_layout_comment_open);
        commentCancelImage = findViewById(R.id.img_layout_comment_cancel);
        commentSendImage = findViewById(R.id.imgCommentBtnSent);
        giftImage = findViewById(R.id.imgGift);
        ImageView starGiftImage = findViewById(R.id.imgStarGiftBox);
        ImageView winnerImage = findViewById(R.id.imgWinner);
        entranceAnimationImage = findViewById(R.id.entranceAnimation);
        viewersRecyclerView = findViewById(R.id.viewersRecyclerView);
        pkProgressLeftText = findViewById(R.id.pk_progress_left_text);
        pkProgressRightText = findViewById(R.id.pk_progress_right_text);


        streamerBeansCountText = findViewById(R.id.tv_streamer_beans_count);
        starCountText = findViewById(R.id.tv_star_count);
        boxCountText = findViewById(R.id.tvBoxCount);
        boxIconImage = findViewById(R.id.imgBoxIcon);

        startPkButton = findViewById(R.id.btn_startPK);


        cameraConfigLayout = findViewById(R.id.layout_camera_config);


        viewersCountText = findViewById(R.id.viewers_count);


        streamSettingsImage = findViewById(R.id.open_stream_settings);
        audienceRecyclerView = findViewById(R.id.recyclerView_audience);
        inviteUsersLayout = findViewById(R.id.layout_invite_users);
        inviteUsersRecyclerView = findViewById(R.id.recyclerView_invite_users);
        communityImage = findViewById(R.id.community_img);
        switchCameraImage = findViewById(R.id.switch_camera_stream);
        muteAudioImage = findViewById(R.id.mute_audio_stream);
        cameraOffImage = findViewById(R.id.camera_off_stream);
        audioOnImage = findViewById(R.id.audio_on_stream);
        cameraOnImage = findViewById(R.id.camera_on_stream);
        localSurfaceView = findViewById(R.id.localSurfaceView);
        FrameLayout audioStreamContainer = findViewById(R.id.localSurfaceView_audio_stream);
        FrameLayout broadcastStreamContainer = findViewById(R.id.localSurfaceView_broadcast_stream);

        // Integer.parseInt throws NumberFormatException if "shared_uid_stream" holds anything other
        // than an integer string. The default "0" parses to 0.
        Log.d("tag_uid", String.valueOf(Integer.parseInt(sharedPreferences.getString("shared_uid_stream", "0"))));

        // The cast needs the logged-in Parse user to be a User instance, and the lines that follow
        // dereference it without a null check.
        currentUser = (User) ParseUser.getCurrentUser();

        streamerBeansCountText.setText(UiUtils.formatCompact(currentUser.getLifetimeBeans()));

        starCountText.setText(String.valueOf(currentUser.getStars()));

        // The box counter and its icon are shown only for a positive count; zero or a negative
        // count hides both.
        if (currentUser.getBox() > 0) {

            boxCountText.setVisibility(View.VISIBLE);
            boxIconImage.setVisibility(View.VISIBLE);

            boxCountText.setText(String.valueOf(currentUser.getBox()));

        } else {

            boxCountText.setVisibility(View.GONE);
            boxIconImage.setVisibility(View.GONE);
        }


        // channelName is null when the "channel" extra is missing, and it then goes to joinChannel
        // and the room title unchanged.
        channelName = getIntent().getStringExtra("channel");
        ralleVexID = getIntent().getStringExtra("ralleVexID");
        isOwner = getIntent().getBooleanExtra("isOwner", false);
        // A PK guest's pkRecord is the PK it was invited to.
        if (ralleVexID != null) {
            pkRecord.setObjectId(ralleVexID);
        }


        // A missing photo hands null to Glide instead of calling getUrl on null.
        Glide.with(LiveStreamActivity.this).load(currentUser.getPhoto() == null ? null : currentUser.getPhoto().getUrl()).circleCrop().into(profileImage);
        roomNameText.setText(channelName);
        // streamRecord is still the fresh unsaved object at this point, so this shows whatever
        // getTotalViewersCount returns for an empty Broadcast.
        viewCountText.setText(String.valueOf(streamRecord.getTotalViewersCount()));


        try
        {
            liveQueryClient = ParseLiveQueryClient.Factory.getClient(new URI(AppConfig.LIVE_QUERY_URL));
        }
        catch (URISyntaxException e)
        {
            e.printStackTrace();
            Log.d("LiveQException", ""+e.getMessage());
        }


        // The null token and uid 0 ask the engine to assign a uid, which arrives later in
        // onJoinChannelSuccess.
        rtcEngine.joinChannel(null, channelName, "Extra Info", 0);


        // The preview is bound after the join request, so the renderer view is ready when the join
        // completes.
        startLocalPreview();

        commentAdapter = new CommentAdapter(LiveStreamActivity.this, comments);

        commentRecyclerView.setAdapter(commentAdapter);

        commentLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        commentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentRecyclerView.setLayoutManager(commentLayoutManager);

        viewersAdapter = new ViewersAdapter(this, viewers);
        viewersRecyclerView.setAdapter(viewersAdapter);

        viewersLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The constructor asks for vertical, but setOrientation overrides it, so the viewer
        // avatars scroll horizontally.
        viewersLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewersRecyclerView.setLayoutManager(viewersLayoutManager);


        // These queries carry no constraints, so every object of each class matches. Events for
        // every broadcast, viewer, gift and comment reach the callbacks, which keep only those of
        // this stream.
        ParseQuery<Broadcast> broadcastParseQuery = ParseQuery.getQuery(Broadcast.class);

        SubscriptionHandling<Broadcast> streamerSubscription = liveQueryClient.subscribe(broadcastParseQuery);

        // Only UPDATE events on Broadcast objects are handled; creates and deletes are ignored.
        streamerSubscription.handleEvent(SubscriptionHandling.Event.UPDATE, new LiveStreamEventCallback(this));

        // Create a ParseQuery
        ParseQuery<StreamViewers> viewerQuery = ParseQuery.getQuery(StreamViewers.class);

        // Subscribe to changes
        SubscriptionHandling<StreamViewers> viewerSubscription = liveQueryClient.subscribe(viewerQuery);

        // Handle events
        viewerSubscription
                .handleEvent(SubscriptionHandling.Event.CREATE, new LiveStreamQueryCallback(this))
                .handleEvent(SubscriptionHandling.Event.DELETE, new StreamEventHandler(this, 4));

        // This field subscription is the one endStream unsubscribes. The user query and its
        // subscription below are local and never stored.
        pkQuery = ParseQuery.getQuery(RalleVex.class);


        pkSubscription = liveQueryClient.subscribe(pkQuery);


        // PK changes arrive only as UPDATE events, handled by StreamEventHandler case 1.
        pkSubscription.handleEvent(SubscriptionHandling.Event.UPDATE, new StreamEventHandler(this, 1));


        final ParseQuery<User> userQuery = ParseQuery.getQuery(User.class);
        final SubscriptionHandling<User> userSubscription = liveQueryClient.subscribe(userQuery);


        userSubscription.handleEvent(SubscriptionHandling.Event.UPDATE, new StreamEventHandler(this, 3));

        final ParseQuery<StreamingGift> streamingGiftParseQuery = ParseQuery.getQuery(StreamingGift.class);
        final SubscriptionHandling<StreamingGift> streamingGiftSubscriptionHandling = liveQueryClient.subscribe(streamingGiftParseQuery);


        // Regular gifts and PK gifts are separate classes, and only their creation is observed.
        streamingGiftSubscriptionHandling.handleEvent(SubscriptionHandling.Event.CREATE, new LiveStreamEventListener(this));

        final ParseQuery<PkStreamingGift> pkStreamingGiftParseQuery = ParseQuery.getQuery(PkStreamingGift.class);
        final SubscriptionHandling<PkStreamingGift> pkStreamingGiftSubscriptionHandling = liveQueryClient.subscribe(pkStreamingGiftParseQuery);


        pkStreamingGiftSubscriptionHandling.handleEvent(SubscriptionHandling.Event.CREATE, new LiveStreamQueryListener(this));

        final ParseQuery<Comment> commentParseQuery = ParseQuery.getQuery(Comment.class);
        final SubscriptionHandling<Comment> commentSubscriptionHandling = liveQueryClient.subscribe(commentParseQuery);

        // New comments go to StreamEventHandler case 2; the adapter shows the comments list.
        commentSubscriptionHandling.handleEvent(SubscriptionHandling.Event.CREATE, new StreamEventHandler(this, 2));


        // Assigned once in onCreate; its methods use rtmClient, rtcEngine and the shared lists of
        // this activity.
        streamManager = new StreamManager() {
            // The uid argument does not choose which entry leaves joinedViewers; it only ends up
            // in the peer message. For uid "42", every audience member receives "leave_person42".
            @Override
            public void removeViewer(String uid) {

                // Removing from the end keeps the remaining indices valid. The loop leaves
                // joinedViewers empty and notifies the adapter after each removal.
                if (joinedViewers.size() != 0) {
                    for (int i = joinedViewers.size() - 1; i >= 0; i--) {

                        joinedViewers.remove(i);
                        joinedViewersAdapter.notifyDataSetChanged();


                    }

                }

                //Make user leave remove them from rtm channel

                for (int i = 0; i < audienceMembers.size(); i++) {

                    // Each audience entry's uid is sent as the RTM peer id. The message is the
                    // "leave_person" prefix followed directly by the leaving id.
                    sendPeerMessage(String.valueOf(audienceMembers.get(i).uid), "leave_person" + uid);

                }

            }

            // Works like sendPeerMessage except that its failure goes to ChatTask case 1 and its
            // success to a different shared runnable.
            @Override
            public void sendMessage(String userId, String msg) {
                RtmMessage message = rtmClient.createMessage();
                message.setText(msg);
                rtmClient.sendMessageToPeer(userId, message, new ResultCallback() {
                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        // The send callbacks arrive off the main thread, so both are posted to the
                        // UI thread.
                        runOnUiThread(new ChatTask(errorInfo, 1));

                    }

                    @Override
                    public void onSuccess(Object o) {
                        runOnUiThread(NoOpRunnable.NO_OP_0);

                    }
                });
            }

            // Each call creates a new renderer view, and the caller must add the returned view to
            // a layout before video shows.
            @Override
            public SurfaceView createRemoteView(int uid, boolean isAnyUid) {

                SurfaceView remoteSurfaceView = RtcEngine.CreateRendererView(LiveStreamActivity.this);

                // When isAnyUid is true the canvas is bound to uid 0 and the given uid is ignored.
                if (isAnyUid) {

                    rtcEngine.setupRemoteVideo(new VideoCanvas(remoteSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0));


                } else {

                    // RENDER_MODE_HIDDEN fills the view and crops the video to keep its aspect
                    // ratio.
                    rtcEngine.setupRemoteVideo(new VideoCanvas(remoteSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));


                }

                return remoteSurfaceView;
            }
        };


        streamSettingsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel stays open until hide_layouts hides it.
                cameraConfigLayout.setVisibility(View.VISIBLE);
            }
        });

        // The five controls share LiveStreamClickListener, and the index passed with this activity
        // tells them apart.
        invitePkImage.setOnClickListener(new LiveStreamClickListener(this, 0));

        startPkButton.setOnClickListener(new LiveStreamClickListener(this, 1));


        commentSendImage.setOnClickListener(new LiveStreamClickListener(this, 2));


        commentOpenImage.setOnClickListener(new LiveStreamClickListener(this, 3));


        commentCancelImage.setOnClickListener(new LiveStreamClickListener(this, 4));

        switchCameraImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rtcEngine.switchCamera();
            }
        });

        cameraOffImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pkStreamId = Integer.parseInt(sharedPreferences.getString("shared_uid_stream", "0"));

                // Muting the local video stream stops sending video to the channel without
                // releasing the camera, so cameraOnImage can resume it.
                rtcEngine.muteLocalVideoStream(true);

                // The off and on icons swap places, so only one of each pair is visible at a time.
                cameraOffImage.setVisibility(View.GONE);
                cameraOnImage.setVisibility(View.VISIBLE);

            }
        });

        cameraOnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int pkStreamId = Integer.parseInt(sharedPreferences.getString("shared_uid_stream", "0"));
                // enableVideo is called before unmuting, so the stream resumes even if video was
                // turned off elsewhere.
                rtcEngine.enableVideo();
                rtcEngine.muteLocalVideoStream(false);

                cameraOnImage.setVisibility(View.GONE);
                cameraOffImage.setVisibility(View.VISIBLE);

            }
        });

        audioOnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int pkStreamId = Integer.parseInt(sharedPreferences.getString("shared_uid_stream", "0"));
                // As with the camera, audio is enabled before the stream is unmuted.
                rtcEngine.enableAudio();
                rtcEngine.muteLocalAudioStream(false);

                audioOnImage.setVisibility(View.GONE);
                muteAudioImage.setVisibility(View.VISIBLE);

            }
        });

        muteAudioImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int pkStreamId = Integer.parseInt(sharedPreferences.getString("shared_uid_stream", "0"));

                // Only the outgoing audio stream is muted; the local audio module stays enabled.
                rtcEngine.muteLocalAudioStream(true);


                muteAudioImage.setVisibility(View.GONE);
                audioOnImage.setVisibility(View.VISIBLE);

            }
        });

    }

    /**
     * Writes the result onto the one shared pkRecord. A second call updates that same object
     * instead of creating a new one. The field names "winner" and "looser" must match the stored
     * columns. The save has no callback, so failures go unreported.
     */
    public static void recordPkResult(LiveStreamActivity activity, User winner, User loser) {

        // Both players are written each time, so a later call replaces the earlier result.
        activity.pkRecord.put("winner", winner);
        activity.pkRecord.put("looser", loser);
        activity.pkRecord.put("status", true);
        activity.pkRecord.saveInBackground();

    }


    /**
     * endStream messages the audience and leaves the channel before RtcEngine.destroy releases
     * the engine. The live queries and the messaging login end with the screen. The timer is
     * cancelled afterwards if a PK countdown was started.
     */
    @Override
    public void onDestroy() {

        // endStream returns at once if onPause or onStop already ran it while the activity was
        // finishing.
        endStream();

        // RtcEngine.destroy releases the engine only after endStream has called leaveChannel on
        // it.
        RtcEngine.destroy();

        liveQueryClient.disconnect();
        // The null callback means the result of the logout is not observed.
        rtmClient.logout(null);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // super.onDestroy runs last, after all SDK resources are released.
        super.onDestroy();

    }

    @Override
    public void onPause() {

        // A brief pause, such as a system dialog or the lock screen, leaves the stream on.
        if (isFinishing()) {
            endStream();
        }

        super.onPause();


    }

    @Override
    public void onStop() {

        // onStop repeats the finishing check in case onPause did not end the stream; endStream's
        // guard makes the later call a no-op.
        if (isFinishing()) {
            endStream();
        }

        super.onStop();
    }

    /**
     * Shows the invite list; hide_layouts and onBackPressed hide it again.
     */
    public void open_layout_recycler(View view) {
        inviteUsersLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both the invite list and the camera settings panel in one call.
     */
    public void hide_layouts(View view) {
        inviteUsersLayout.setVisibility(View.GONE);
        cameraConfigLayout.setVisibility(View.GONE);
    }


    /**
     * Sends one text message to a single RTM peer id, which in this screen is an RTC uid string.
     * endStream and removeViewer call it once for each audience member.
     */
    public void sendPeerMessage(String userId, String msg) {
        RtmMessage message = rtmClient.createMessage();
        message.setText(msg);
        rtmClient.sendMessageToPeer(userId, message, new ResultCallback() {
            @Override
            public void onFailure(ErrorInfo errorInfo) {

                // The SDK reports the result off the main thread, so the failure is posted to
                // ChatTask case 0 on the UI thread.
                runOnUiThread(new ChatTask(errorInfo, 0));

            }

            @Override
            public void onSuccess(Object o) {

                runOnUiThread(PlaceholderRunnable.INDEX_0);

            }
        });
    }


    /**
     * Splits the PK bar by layout weight. With scores 3 and 1, the weights are 3 and 1 and the
     * left text takes three quarters of the width. With 0 and 5, the fixed 10 to 90 split keeps
     * the losing side visible. Both at 0 split the bar in half. A negative score leaves the bar
     * unchanged.
     */
    public void updatePkProgress(int leftScore, int rightScore) {

        // Ensure the scores are non-negative
        if (leftScore < 0 || rightScore < 0) {
            return;
        }

        // Default weights
        int leftWeight = 10;
        int rightWeight = 90;

        // Case 1: Both scores are 0
        if (leftScore == 0 && rightScore == 0) {
            leftWeight = 1;
            rightWeight = 1;
        }

        // Case 2: Only one score is 0
        else if (leftScore == 0) {
            leftWeight = 10;
            rightWeight = 90;
        } else if (rightScore == 0) {
            leftWeight = 90;
            rightWeight = 10;
        }

        // Case 3: Both scores are greater than 0
        else {
            // Positive scores become the weights directly, so only their ratio matters; 200
            // against 100 looks the same as 2 against 1.
            leftWeight = leftScore;
            rightWeight = rightScore;
        }

        // Update the weight for the left text
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) pkProgressLeftText.getLayoutParams();
        leftParams.weight = leftWeight;
        pkProgressLeftText.setLayoutParams(leftParams);

        // Update the weight for the right text
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) pkProgressRightText.getLayoutParams();
        rightParams.weight = rightWeight;
        pkProgressRightText.setLayoutParams(rightParams);

        // Update the text to reflect the current scores
        pkProgressLeftText.setText(String.valueOf(leftScore));
        pkProgressRightText.setText(String.valueOf(rightScore));
    }

    /**
     * An empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Inner class with access to the activity's fields. Text messages, image messages, joins and
     * leaves are each posted to the UI thread, while member counts, attributes and file messages
     * are ignored.
     */
    public class RtmChannelHandler implements RtmChannelListener {

        /**
         * Points to the enclosing activity so that tasks given this handler can reach it.
         */
        public final LiveStreamActivity activity = LiveStreamActivity.this;

        /**
         * The channelID argument is not stored.
         */
        public RtmChannelHandler(String channelID) {

        }

        @Override
        public void onMemberCountUpdated(int i) {

        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> list) {

        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
            // Index 0 selects MessageReceivedRunnable's case for plain text channel messages.
            runOnUiThread(new MessageReceivedRunnable(rtmChannelMember, rtmMessage, 0));
        }

        @Override
        public void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember rtmChannelMember) {
            // Image messages go to RtmDispatchTask together with this handler and the sending
            // member.
            runOnUiThread(new RtmDispatchTask(this, rtmChannelMember, rtmImageMessage));
        }

        @Override
        public void onFileMessageReceived(RtmFileMessage rtmFileMessage, RtmChannelMember rtmChannelMember) {

        }

        @Override
        public void onMemberJoined(RtmChannelMember rtmChannelMember) {
            // The joining member is not passed on; the same shared runnable is posted for every
            // join.
            runOnUiThread(PlaceholderRunnable.INDEX_2);
        }

        @Override
        public void onMemberLeft(RtmChannelMember rtmChannelMember) {
            // As with joins, the leaving member is not passed on.
            runOnUiThread(NoOpRunnable.NO_OP_3);
        }
    }

}
