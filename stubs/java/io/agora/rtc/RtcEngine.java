package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;

import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Agora RTC SDK (io.agora.rtc full-sdk 3.4.0): the real engine loads native libraries that exist only for Android devices, so RtcEngine.create cannot work on this host.
 * Each create() gives one engine (one device). Engines of this process that join the same channel
 * see each other: join success, users joining (in live broadcasting, broadcasters only), their
 * first video and users going offline arrive on one background callback thread, as with the SDK.
 * Camera, microphone and rendering are state only: a renderer view is a plain SurfaceView.
 */
public class RtcEngine {

    static final ExecutorService CALLBACKS = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "rtc-callbacks");
        thread.setDaemon(true);
        return thread;
    });
    static final Map<String, Set<RtcEngine>> CHANNELS = new ConcurrentHashMap<>();
    static final Random UIDS = new Random();

    final IRtcEngineEventHandler handler;
    String channel;
    int uid;
    int profile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    int role = Constants.CLIENT_ROLE_BROADCASTER;
    boolean videoEnabled, localVideoMuted;

    RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId,
            IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            return null;
        }
        return new RtcEngine(handler);
    }

    /** Nothing native to free: an engine is done with once it has left its channel. */
    public static synchronized void destroy() {
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        this.profile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        this.role = role;
        return 0;
    }

    /** Joins with the given uid, or a random positive one for 0; -17 if already in a channel. */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channel != null) {
            return -17;
        }
        // The channel name is taken as given, even null or empty, unlike the SDK, which rejects an
        // invalid name with a negative error code.
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : 1 + UIDS.nextInt(Integer.MAX_VALUE - 1);
        final int joinedUid = uid;
        CALLBACKS.execute(() -> {
            Set<RtcEngine> engines = CHANNELS.computeIfAbsent(channelName, key -> new CopyOnWriteArraySet<>());
            handler.onJoinChannelSuccess(channelName, joinedUid, 0);
            for (RtcEngine other : engines) {
                other.see(this);
                see(other);
            }
            engines.add(this);
        });
        return 0;
    }

    public synchronized int leaveChannel() {
        final String left = channel;
        final int leftUid = uid;
        channel = null;
        if (left != null) {
            CALLBACKS.execute(() -> {
                Set<RtcEngine> engines = CHANNELS.get(left);
                if (engines != null && engines.remove(this)) {
                    for (RtcEngine other : engines) {
                        if (other.reports(this)) {
                            other.handler.onUserOffline(leftUid, Constants.USER_OFFLINE_QUIT);
                        }
                    }
                }
            });
        }
        return 0;
    }

    /** Tells this engine's handler about another user in its channel. */
    void see(RtcEngine other) {
        if (reports(other)) {
            handler.onUserJoined(other.uid, 0);
            if (other.videoEnabled && !other.localVideoMuted) {
                // The size is always 640 by 480 here, while the SDK reports the decoded stream's
                // real width and height.
                handler.onFirstRemoteVideoDecoded(other.uid, 640, 480, 0);
            }
        }
    }

    boolean reports(RtcEngine other) {
        return profile == Constants.CHANNEL_PROFILE_COMMUNICATION
                || other.role == Constants.CLIENT_ROLE_BROADCASTER;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        // The canvas is ignored and no video is ever drawn, unlike the SDK, which renders into the
        // canvas view; setupRemoteVideo below does the same.
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }
}
