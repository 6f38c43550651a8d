package app.callbacks;

import android.util.Log;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/**
 * RTM channel join result for the viewer. Both outcomes switch to the UI thread as fixed, shared
 * tasks.
 */
public class ChannelJoinCallback implements ResultCallback<Void> {

    public final LiveStreamViewActivity activity;

    @Override
    public void onSuccess(Void unused) {
        activity.runOnUiThread(ViewerRtmUiTask.CHANNEL_JOINED);
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        // The details in errorInfo are neither logged nor shown, only this fixed line.
        Log.e("TAG_failed_Channel", "join channel failed");
        activity.runOnUiThread(ViewerRtmErrorTask.CHANNEL_JOIN_FAILED);
    }

    public ChannelJoinCallback(LiveStreamViewActivity liveStreamViewActivity) {
        this.activity = liveStreamViewActivity;
    }
}
