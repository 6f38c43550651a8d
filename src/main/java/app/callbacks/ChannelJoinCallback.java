package app.callbacks;

import android.app.Activity;
import android.util.Log;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/**
 * RTM channel join result for the viewer and the host. Both outcomes switch to the UI thread as
 * fixed, shared tasks.
 */
public class ChannelJoinCallback implements ResultCallback<Void> {

    public final Activity activity;

    @Override
    public void onSuccess(Void unused) {
        activity.runOnUiThread(NoOpRunnable.NO_OP_5);
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        // The details in errorInfo are neither logged nor shown, only this fixed line.
        Log.e("TAG_failed_Channel", "join channel failed");
        activity.runOnUiThread(NoOpRunnable.NO_OP_6);
    }

    public ChannelJoinCallback(Activity activity) {
        this.activity = activity;
    }
}
