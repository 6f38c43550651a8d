package io.agora.rtm;

import android.content.Context;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Agora RTM SDK (io.agora.rtm, not served by Maven Central). A messaging client: every client of
 * this process that logged in with the same app id reaches the others by user id (peer
 * messages) and hears of members joining and leaving the channels it joined. As with the
 * SDK, results and events arrive asynchronously, on one background callback thread.
 */
public class RtmClient {

    static final ExecutorService CALLBACKS = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "rtm-callbacks");
        thread.setDaemon(true);
        return thread;
    });
    /** Logged-in clients by app id and user id. */
    static final Map<String, RtmClient> USERS = new ConcurrentHashMap<>();
    /** Joined channels by app id and channel id. */
    static final Map<String, Set<RtmChannel>> CHANNELS = new ConcurrentHashMap<>();

    final String appId;
    final RtmClientListener listener;
    volatile String userId;

    RtmClient(String appId, RtmClientListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener)
            throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("invalid app id");
        }
        return new RtmClient(appId, listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        // The token is never checked here, while the SDK sends it to Agora's servers as part of
        // logging in.
        CALLBACKS.execute(() -> {
            if (userId == null || userId.isEmpty()) {
                fail(callback, 3, "invalid user id");
            } else if (this.userId != null) {
                fail(callback, 8, "already logged in");
            } else {
                this.userId = userId;
                USERS.put(appId + "/" + userId, this);
                succeed(callback, null);
            }
        });
    }

    public void logout(ResultCallback<Void> callback) {
        CALLBACKS.execute(() -> {
            for (Set<RtmChannel> channels : CHANNELS.values()) {
                channels.removeIf(channel -> channel.client == this);
            }
            if (userId != null) {
                USERS.remove(appId + "/" + userId, this);
            }
            userId = null;
            succeed(callback, null);
        });
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public RtmMessage createMessage(String text) {
        RtmMessage message = new RtmMessage();
        message.setText(text);
        return message;
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, ResultCallback<Void> callback) {
        final String text = message.getText();
        CALLBACKS.execute(() -> {
            RtmClient peer = USERS.get(appId + "/" + peerId);
            if (userId == null) {
                fail(callback, 102, "not logged in");
            } else if (peer == null) {
                fail(callback, 3, "peer unreachable");
            } else {
                peer.listener.onMessageReceived(createMessage(text), userId);
                succeed(callback, null);
            }
        });
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        if (channelId == null || channelId.isEmpty()) {
            return null;
        }
        return new RtmChannel(this, channelId, listener);
    }


    static <T> void succeed(ResultCallback<T> callback, T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    static void fail(ResultCallback<?> callback, int code, String description) {
        if (callback != null) {
            callback.onFailure(new ErrorInfo(code, description));
        }
    }
}
