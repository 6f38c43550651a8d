/*
 * Viewer-side dialog button that sends the given peer "Joined Audio" and then starts the local
 * audio preview on the viewer activity. The message goes out before the preview starts.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;

public class JoinAudioClickListener implements DialogInterface.OnClickListener {

    public final LiveStreamViewRtmListener parent;
    public final String peerId;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.activity.sendPeerMessage(peerId, "Joined Audio");
        LiveStreamViewActivity.startLocalAudioPreview(parent.activity);
    }

    public JoinAudioClickListener(LiveStreamViewRtmListener parent, String peerId) {
        this.parent = parent;
        this.peerId = peerId;
    }
}
