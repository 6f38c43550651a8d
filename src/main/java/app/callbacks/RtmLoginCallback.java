/*
 * Receives the result of a messaging login for the broadcaster screen. On success it posts a
 * ChannelJoinTask to the UI thread to create and join the stream channel.
 */
package app.callbacks;

import android.util.Log;

import com.mivozo.enjoylife.activity.LiveStreamActivity;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public class RtmLoginCallback implements ResultCallback {

    public final LiveStreamActivity activity;
    public final int uid;

    public RtmLoginCallback(LiveStreamActivity activity, int uid) {
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Log.d("TAG_login", "login failed: " + errorInfo.getErrorCode());
        // A failed login only logs the error code, and the runnable it posts does nothing.
        activity.runOnUiThread(NoOpRunnable.NO_OP_0);
    }

    @Override
    public void onSuccess(Object o) {
        Log.d("TAG_login", "login success");
        activity.runOnUiThread(new ChannelJoinTask(this, uid));
    }


}
