/*
 * Button handler for the go-live terms screen. Mode 0 just closes the screen. Any other mode saves
 * the typed channel name and starts the live stream screen as its owner.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.mivozo.enjoylife.activity.GoLiveTermsActivity;
import com.mivozo.enjoylife.activity.LiveStreamActivity;

public final class GoLiveTermsClickListener implements View.OnClickListener {
    public final int mode;
    public final GoLiveTermsActivity activity;

    public GoLiveTermsClickListener(GoLiveTermsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                activity.finish();
                break;

            default:
                String channelName = activity.channelInput.getText().toString();
                // The channel name is stored under "channel_shared" with apply, which writes in
                // the background, before the stream screen starts.
                activity.editor.putString("channel_shared", channelName).apply();
                Intent intent = new Intent(activity, LiveStreamActivity.class);
                intent.putExtra("channel", activity.channelInput.getText().toString())
                        .putExtra("isOwner", true);
                activity.startActivity(intent);
                // Finishing after startActivity takes the terms screen off the back stack.
                activity.finish();
                break;
        }
    }
}
