package com.parse.livequery;

import android.util.Log;

import com.parse.LiveQueryCodec;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Stand-in for ParseLiveQuery-Android's client (com.github.parse-community:ParseLiveQuery-Android,
 * served only by JitPack). Speaks parse-server's live query protocol over an OkHttp WebSocket:
 * connect with the application id and the current session, subscribe each query by class name and
 * where clause, and hand create/enter/update/leave/delete events to the subscription's callbacks on
 * the socket's background thread.
 */
public class ParseLiveQueryClient {

    private static final String TAG = "ParseLiveQueryClient";
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Makes clients, one WebSocket each. */
    public static final class Factory {
        public static ParseLiveQueryClient getClient(URI uri) {
            return new ParseLiveQueryClient(uri);
        }
    }

    private final URI uri;
    private final AtomicInteger requestIds = new AtomicInteger();
    private final Map<Integer, SubscriptionHandling<?>> subscriptions = new ConcurrentHashMap<>();
    private WebSocket socket;
    private boolean connected;

    ParseLiveQueryClient(URI uri) {
        this.uri = uri;
    }

    public <T extends ParseObject> SubscriptionHandling<T> subscribe(ParseQuery<T> query) {
        SubscriptionHandling<T> handling = new SubscriptionHandling<>(query, requestIds.incrementAndGet());
        subscriptions.put(handling.requestId, handling);
        synchronized (this) {
            if (connected) {
                sendSubscribe(handling);
            }
        }
        connectIfNeeded();
        return handling;
    }

    public <T extends ParseObject> void unsubscribe(ParseQuery<T> query) {
        for (SubscriptionHandling<?> handling : new ArrayList<>(subscriptions.values())) {
            if (handling.query == query) {
                unsubscribe(query, (SubscriptionHandling<T>) handling);
            }
        }
    }

    public <T extends ParseObject> void unsubscribe(ParseQuery<T> query, SubscriptionHandling<T> subscription) {
        if (subscription != null && subscriptions.containsKey(subscription.requestId)) {
            send("{\"op\":\"unsubscribe\",\"requestId\":" + subscription.requestId + "}");
        }
    }

    public synchronized void connectIfNeeded() {
        if (socket == null) {
            socket = HTTP.newWebSocket(new Request.Builder().url(uri.toString()).build(), new Listener());
        }
    }

    /** Closes the socket; the subscriptions stay and are sent again on the next connect. */
    public synchronized void disconnect() {
        if (socket != null) {
            socket.close(1000, null);
        }
        socket = null;
        connected = false;
    }

    private synchronized void send(String text) {
        if (socket != null) {
            socket.send(text);
        }
    }

    private void sendSubscribe(SubscriptionHandling<?> handling) {
        try {
            send(new JSONObject().put("op", "subscribe").put("requestId", handling.requestId)
                    .put("query", LiveQueryCodec.query(handling.query)).toString());
        } catch (JSONException e) {
            Log.e(TAG, "subscribe", e);
        }
    }

    private void onServerMessage(WebSocket webSocket, String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        String op = json.getString("op");
        SubscriptionHandling handling = subscriptions.get(json.optInt("requestId", -1));
        if (op.equals("connected")) {
            synchronized (this) {
                connected = webSocket == socket;
                if (connected) {
                    for (SubscriptionHandling<?> each : subscriptions.values()) {
                        sendSubscribe(each);
                    }
                }
            }
        } else if (op.equals("unsubscribed") && handling != null) {
            subscriptions.remove(handling.requestId);
            handling.didUnsubscribe();
        } else if (op.equals("error")) {
            // A server error is only logged in this stub and reaches no subscription, unlike the
            // library, which passes it to the error callbacks registered on the subscription with
            // handleError.
            Log.w(TAG, "server error " + json.optInt("code") + ": " + json.optString("error"));
        } else if (handling != null && json.has("object")) {
            SubscriptionHandling.Event event = SubscriptionHandling.Event.valueOf(op.toUpperCase());
            JSONObject object = json.getJSONObject("object");
            ParseObject decoded = LiveQueryCodec.decode(object, handling.query.getClassName());
            handling.didReceive(event, decoded);
        }
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            try {
                webSocket.send(LiveQueryCodec.connect().toString());
            } catch (JSONException e) {
                Log.e(TAG, "connect", e);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            try {
                onServerMessage(webSocket, text);
            } catch (Exception e) {
                Log.e(TAG, "message " + text, e);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Log.w(TAG, "connection failed: " + t);
            synchronized (ParseLiveQueryClient.this) {
                if (socket == webSocket) {
                    socket = null;
                    connected = false;
                }
            }
        }
    }
}
