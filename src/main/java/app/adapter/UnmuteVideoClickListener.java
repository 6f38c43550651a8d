/*
 * Resumes sending local video on the activity's rtcEngine and shows the camera-off icon again. It
 * then brings back the video container in place of the placeholder, reversing each step of
 * MuteVideoClickListener.
 */
package app.adapter;

import android.view.View;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;

public class UnmuteVideoClickListener implements View.OnClickListener {
        public final AudienceAdapter adapter;
        public final AudienceAdapter.AudienceViewHolder holder;

        public UnmuteVideoClickListener(AudienceAdapter parent, AudienceAdapter.AudienceViewHolder holder) {
            this.adapter = parent;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            LiveStreamViewActivity.AudienceCallback listener = (LiveStreamViewActivity.AudienceCallback) adapter.listener;
            LiveStreamViewActivity activity = listener.activity;
            activity.rtcEngine.muteLocalVideoStream(false);
            holder.cameraOn.setVisibility(View.GONE);
            holder.cameraOff.setVisibility(View.VISIBLE);
            holder.videoContainer.setVisibility(View.VISIBLE);
            // The placeholder is made INVISIBLE, matching how the video tile is hidden when muted,
            // so both containers keep their space.
            holder.lottieContainer.setVisibility(View.INVISIBLE);

        }
    }
