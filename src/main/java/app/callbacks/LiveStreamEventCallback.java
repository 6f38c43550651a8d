/*
 * Receives live query events for Broadcast objects on the host stream screen. Each event is posted
 * through a main-looper Handler as a LiveStreamPostTask that carries this callback and the object,
 * so the handling runs on the main thread.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.mivozo.enjoylife.activity.LiveStreamActivity;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import model.parse.Broadcast;

public class LiveStreamEventCallback implements SubscriptionHandling.HandleEventCallback<Broadcast> {

    public final LiveStreamActivity activity;

    @Override
    public void onEvent(ParseQuery<Broadcast> query, Broadcast object) {
        new Handler(Looper.getMainLooper()).post(new LiveStreamPostTask(this, object));
    }

    public LiveStreamEventCallback(LiveStreamActivity liveStreamActivity) {
        this.activity = liveStreamActivity;
    }
}
