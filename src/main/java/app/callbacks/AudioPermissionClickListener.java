package app.callbacks;

import android.content.DialogInterface;

/**
 * Dialog button handler that sends an audio permission request, with the request code appended, to
 * one peer.
 */
public class AudioPermissionClickListener implements DialogInterface.OnClickListener {

    public final LiveStreamRtmListener parent;
    public final int requestCode;
    public final String channel;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The code is a bare suffix with no separator. For example, requestCode 5 gives
        // "permission_audio5".
        String message = "permission_audio" + requestCode;
        parent.activity.sendPeerMessage(channel, message);
    }

    public AudioPermissionClickListener(LiveStreamRtmListener parent, String channel, int requestCode) {
        this.parent = parent;
        this.channel = channel;
        this.requestCode = requestCode;
    }
}
