package app.callbacks;

import android.content.DialogInterface;

public class RequestDeniedListener implements DialogInterface.OnClickListener {

    public final LiveStreamRtmListener handler;
    public final String caller;

    public RequestDeniedListener(LiveStreamRtmListener handler, String caller) {
        this.handler = handler;
        this.caller = caller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.sendPeerMessage(caller, "request_denied");
    }
}
