/*
 * Resumes local audio on the activity's rtcEngine, enables the audio module and routes sound to
 * the speakerphone. It then swaps the unmute icon back to the mute icon, reversing
 * MuteAudioClickListener.
 */
package app.adapter;

import android.view.View;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;

public class UnmuteAudioClickListener implements View.OnClickListener {
        public final AudienceAdapter adapter;
        public final AudienceAdapter.AudienceViewHolder holder;

        public UnmuteAudioClickListener(AudienceAdapter parent, AudienceAdapter.AudienceViewHolder holder) {
            this.adapter = parent;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Requires the adapter's listener to be an AudienceCallback, or this cast throws.
            LiveStreamViewActivity.AudienceCallback listener = (LiveStreamViewActivity.AudienceCallback) adapter.listener;
            LiveStreamViewActivity activity = listener.activity;
            activity.rtcEngine.muteLocalAudioStream(false);
            activity.rtcEngine.enableAudio();
            activity.rtcEngine.setEnableSpeakerphone(true);
            holder.audioOn.setVisibility(View.GONE);
            holder.audioMute.setVisibility(View.VISIBLE);
        }
    }
