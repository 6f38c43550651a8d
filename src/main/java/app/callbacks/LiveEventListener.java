/*
 * Receives Parse LiveQuery events for the live stream screen. It casts each event object to
 * StreamingGift and posts a LiveStreamPostTask for it to the main looper, so that task runs on the
 * main thread whichever thread delivered the event.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import model.parse.StreamingGift;

public class LiveEventListener implements SubscriptionHandling.HandleEventCallback {
    public final LiveStreamViewActivity activity;

    public LiveEventListener(LiveStreamViewActivity liveStreamViewActivity) {
        activity = liveStreamViewActivity;
    }

    @Override
    public void onEvent(ParseQuery parseQuery, ParseObject object) {
        final StreamingGift giftEvent = (StreamingGift) object;
        new Handler(Looper.getMainLooper()).post(new LiveStreamPostTask(this, giftEvent));
    }
}
