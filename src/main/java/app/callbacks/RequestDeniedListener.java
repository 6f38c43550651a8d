/*
 * Handles the "No" button of a call-request dialog by telling the requesting peer it was denied.
 */
package app.callbacks;

import android.content.DialogInterface;

public class RequestDeniedListener implements DialogInterface.OnClickListener {

    public final LiveStreamRtmListener handler;
    public final String peerId;

    public RequestDeniedListener(LiveStreamRtmListener handler, String peerId) {
        this.handler = handler;
        this.peerId = peerId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and button index are ignored. When the LiveStreamViewActivity side receives
        // "request_denied", it resets its joinState to "1".
        handler.activity.sendPeerMessage(peerId, "request_denied");
    }
}
