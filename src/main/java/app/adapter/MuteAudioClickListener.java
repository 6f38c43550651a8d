/*
 * Mutes the local audio stream on the rtcEngine of the LiveStreamViewActivity reached through the
 * adapter's listener. It then swaps the row's mute icon for the unmute icon, whose
 * UnmuteAudioClickListener reverses this.
 */
package app.adapter;

import android.view.View;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;

public class MuteAudioClickListener implements View.OnClickListener{
        public final AudienceAdapter adapter;
        public final AudienceAdapter.AudienceViewHolder holder;

        public MuteAudioClickListener(AudienceAdapter parent, AudienceAdapter.AudienceViewHolder holder) {
            this.adapter = parent;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Requires the adapter's listener to be an AudienceCallback, or this cast throws.
            LiveStreamViewActivity.AudienceCallback listener = (LiveStreamViewActivity.AudienceCallback) adapter.listener;
            LiveStreamViewActivity activity = listener.activity;
            activity.rtcEngine.muteLocalAudioStream(true);
            holder.audioMute.setVisibility(View.GONE);
            holder.audioOn.setVisibility(View.VISIBLE);

        }
    }
