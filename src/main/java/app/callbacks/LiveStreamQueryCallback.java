/*
 * Receives live query events for StreamViewers objects on the host stream screen. Each event is
 * posted through a main-looper Handler as a LiveStreamPostTask that carries this callback and the
 * object, so the handling runs on the main thread.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.mivozo.enjoylife.activity.LiveStreamActivity;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import model.parse.StreamViewers;

public class LiveStreamQueryCallback implements SubscriptionHandling.HandleEventCallback<StreamViewers> {

    public final LiveStreamActivity activity;

    @Override
    public void onEvent(ParseQuery<StreamViewers> query, StreamViewers object) {
        new Handler(Looper.getMainLooper()).post(new LiveStreamPostTask(this, object));
    }

    public LiveStreamQueryCallback(LiveStreamActivity liveStreamActivity) {
        this.activity = liveStreamActivity;
    }
}
