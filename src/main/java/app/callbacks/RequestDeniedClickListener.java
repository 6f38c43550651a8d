package app.callbacks;

import android.content.DialogInterface;

/**
 * Host-side button handler that replies to the given peer with the fixed text
 * "request_denied".
 */
public class RequestDeniedClickListener implements DialogInterface.OnClickListener {

    public final LiveStreamRtmListener parent;
    public final String peerId;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.activity.sendPeerMessage(peerId, "request_denied");
    }

    public RequestDeniedClickListener(LiveStreamRtmListener parent, String peerId) {
        this.parent = parent;
        this.peerId = peerId;
    }
}
