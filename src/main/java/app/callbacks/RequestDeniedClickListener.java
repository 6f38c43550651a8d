package app.callbacks;

import android.content.DialogInterface;

/**
 * Host-side button handler that replies to the peer on the given channel with the fixed text
 * "request_denied".
 */
public class RequestDeniedClickListener implements DialogInterface.OnClickListener {

    public final LiveStreamRtmListener parent;
    public final String channel;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String message = "request_denied";
        parent.activity.sendPeerMessage(channel, message);
    }

    public RequestDeniedClickListener(LiveStreamRtmListener parent, String channel) {
        this.parent = parent;
        this.channel = channel;
    }
}
