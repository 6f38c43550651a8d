/*
 * Creates and joins a messaging channel for one of two live-stream screens once a login has
 * succeeded. It is a Runnable, so a callback can post it to the UI thread, as RtmLoginCallback
 * does through runOnUiThread. The constructor used fixes mode, and the int argument is never
 * stored. run then takes the matching activity out of the stored callback. Both branches put the
 * new channel on the activity, save its string form in shared preferences and join it. The viewer
 * branch also shows the join button and messages the stream owner.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.mivozo.enjoylife.activity.LiveStreamActivity;
import com.mivozo.enjoylife.activity.LiveStreamViewActivity;

public final class ChannelJoinTask implements Runnable {
    /**
     * Holds either callback type, and run casts it by mode, so target and mode must always match
     * as the two constructors set them.
     */
    public final Object target;
    public final int mode;

    public ChannelJoinTask(RtmLoginCallback cb, int unused) {
        this.target = cb;
        this.mode = 0;
    }

    public ChannelJoinTask(LiveStreamLoginCallback cb, int unused) {
        this.target = cb;
        this.mode = 1;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                RtmLoginCallback cb = (RtmLoginCallback) target;
                LiveStreamActivity activity = cb.activity;
                String channelName = activity.channelName;
                activity.rtmChannel = activity.rtmClient.createChannel(channelName, activity.new RtmChannelHandler(channelName));
                Log.d("tag_rtm_channel", " in live Stream " + activity.rtmChannel);
                activity.sharedPreferencesEditor.putString("shared_rtm_channel", " in live Stream " + activity.rtmChannel).apply();
                if (activity.rtmChannel != null) {
                    Log.e("channel", "" + activity.rtmChannel);
                    activity.rtmChannel.join(new ChannelJoinCallback(activity));
                }
                break;
            }
            case 1: {
                LiveStreamLoginCallback cb = (LiveStreamLoginCallback) target;
                LiveStreamViewActivity activity = cb.activity;
                String channelName = activity.channelName;
                activity.rtmChannel = activity.rtmClient.createChannel(channelName, activity.new RtmChannelHandler(channelName));
                Log.d("tag_rtm_channel", " in live Stream " + activity.rtmChannel);
                activity.prefsEditor.putString("shared_rtm_channel", " in live Stream " + activity.rtmChannel).apply();
                if (activity.rtmChannel != null) {
                    Log.e("channel", "" + activity.rtmChannel);
                    activity.rtmChannel.join(new ChannelJoinCallback(activity));
                }
                // This runs whether or not a channel was created, and so does the owner message
                // below it; the peer ID is the broadcast's ownerRemoteID turned into a string.
                activity.joinLiveStreamButton.setVisibility(View.VISIBLE);
                activity.sendPeerMessage(String.valueOf(activity.broadcast.getInt("ownerRemoteID")), "user_joins" + activity.currentUser.getAccountName());
                break;
            }
        }
    }
}
