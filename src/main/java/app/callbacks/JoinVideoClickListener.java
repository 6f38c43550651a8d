package app.callbacks;

import android.content.DialogInterface;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;

/**
 * Viewer-side button handler. It first tells the peer "Joined Video" and then starts the local
 * video preview.
 */
public class JoinVideoClickListener implements DialogInterface.OnClickListener {

    public final LiveStreamViewRtmListener parent;
    public final String channel;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String message = "Joined Video";
        parent.activity.sendPeerMessage(channel, message);
        LiveStreamViewActivity.startLocalVideoPreview(parent.activity);
    }

    public JoinVideoClickListener(LiveStreamViewRtmListener parent, String channel) {
        this.parent = parent;
        this.channel = channel;
    }
}
