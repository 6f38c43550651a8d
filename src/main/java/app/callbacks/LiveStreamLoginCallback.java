package app.callbacks;

import android.util.Log;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/**
 * RTM login result for the viewer. On success the channel join runs on the UI thread with the same
 * uid.
 */
public class LiveStreamLoginCallback implements ResultCallback<Void> {

    public final LiveStreamViewActivity activity;

    public final int uid;

    @Override
    public void onSuccess(Void unused) {
        Log.d("TAG_login", "login success");
        activity.runOnUiThread(new ChannelJoinTask(this, uid));

    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Log.d("TAG_login", "login failed: " + errorInfo.getErrorCode());
        // The error code is only logged. The UI always gets the same fixed no-op task.
        activity.runOnUiThread(PlaceholderRunnable.INDEX_5);
    }

    public LiveStreamLoginCallback(LiveStreamViewActivity liveStreamViewActivity, int uid) {
        this.activity = liveStreamViewActivity;
        this.uid = uid;
    }
}
