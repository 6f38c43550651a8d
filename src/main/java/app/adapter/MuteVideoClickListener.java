/*
 * Stops sending local video on the activity's rtcEngine and swaps the camera-off icon for
 * camera-on. It also replaces the video tile with the placeholder container;
 * UnmuteVideoClickListener undoes each step.
 */
package app.adapter;

import android.view.View;

import com.mivozo.enjoylife.activity.LiveStreamViewActivity;

public class MuteVideoClickListener implements View.OnClickListener {
        public final AudienceAdapter adapter;
        public final AudienceAdapter.AudienceViewHolder holder;

        public MuteVideoClickListener(AudienceAdapter parent, AudienceAdapter.AudienceViewHolder holder) {
            this.adapter = parent;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            LiveStreamViewActivity.AudienceCallback listener = (LiveStreamViewActivity.AudienceCallback) adapter.listener;
            LiveStreamViewActivity activity = listener.activity;
            activity.rtcEngine.muteLocalVideoStream(true);
            holder.cameraOff.setVisibility(View.GONE);
            holder.cameraOn.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the tile's size while the placeholder shows.
            holder.videoContainer.setVisibility(View.INVISIBLE);
            holder.lottieContainer.setVisibility(View.VISIBLE);

        }
    }
