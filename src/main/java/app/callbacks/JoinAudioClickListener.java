package app.callbacks;

import android.content.DialogInterface;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;

/**
 * Viewer-side button handler. It first tells the peer "Joined Audio" and then starts the local
 * audio preview.
 */
public class JoinAudioClickListener implements DialogInterface.OnClickListener {

    public final LiveStreamViewRtmListener parent;
    public final String channel;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String message = "Joined Audio";
        parent.activity.sendPeerMessage(channel, message);
        LiveStreamViewActivity.startLocalAudioPreview(parent.activity);
    }

    public JoinAudioClickListener(LiveStreamViewRtmListener parent, String channel) {
        this.parent = parent;
        this.channel = channel;
    }
}
