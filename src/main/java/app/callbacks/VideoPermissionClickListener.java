package app.callbacks;

import android.content.DialogInterface;

/**
 * Dialog button handler that sends a video permission request, with the request code appended, to
 * one peer.
 */
public class VideoPermissionClickListener implements DialogInterface.OnClickListener {

    public final LiveStreamRtmListener parent;
    public final int requestCode;
    public final String channel;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The code is a bare suffix with no separator. For example, requestCode 2 gives
        // "permission_video2".
        String message = "permission_video" + requestCode;
        parent.activity.sendPeerMessage(channel, message);
    }

    public VideoPermissionClickListener(LiveStreamRtmListener parent, String channel, int requestCode) {
        this.parent = parent;
        this.channel = channel;
        this.requestCode = requestCode;
    }
}
