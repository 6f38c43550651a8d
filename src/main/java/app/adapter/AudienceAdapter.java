/*
 * Binds NamedCount entries to RecyclerView tiles during a live session. Each tile shows either a
 * video surface or an audio-only placeholder, plus per-row call controls. The constructor builds
 * its own RtcEngine from the app id resource and picks a broadcaster or audience role from source.
 * Binding branches on whether the label contains "Video" and on source. "from live" takes remote
 * views from the StreamManager and hides the controls; other sources render through the rtcEngine
 * of the LiveStreamViewActivity reached via listener. Every bind attaches fresh click listeners
 * from separate classes, which hold this adapter and the holder.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import stream.StreamManager;
import util.BeautyConfig;

import com.mivozo.enjoylife.R;
import com.mivozo.enjoylife.activity.LiveStreamViewActivity;
import com.parse.ParseObject;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;

import model.parse.Broadcast;
import model.parse.NamedCount;

public class AudienceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each callback casts context to Activity to post onto the UI thread, so the adapter needs an
     * Activity context or a firing callback throws ClassCastException. The handler goes to
     * RtcEngine.create in the constructor.
     */
    public final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {


                }
            });
        }
    };
    /**
     * Created once per adapter in the constructor with eventHandler. Its client role and beauty
     * options are set there, right after creation.
     */
    public RtcEngine engine;
    /**
     * Holds the surface placed by the most recent video bind and is overwritten on each one, so it
     * refers only to the last video row bound.
     */
    public SurfaceView localSurface;
    public Context context;
    /**
     * Kept by reference and shared with the caller. EndCallClickListener removes entries from it
     * directly, and getItemCount reads its size.
     */
    public ArrayList<NamedCount> audiences;
    /**
     * Whenever source is not "from live", this must be a LiveStreamViewActivity.AudienceCallback.
     * The non-live bind path and the mute, unmute and end-call listeners all cast it to that type.
     */
    public AudienceActionListener listener;
    public int localUid;
    /**
     * Compared with exact equals: "from live" selects broadcaster behaviour and "from viwer" the
     * viewer audio branch. A null source throws NullPointerException at the first comparison in
     * the constructor.
     */
    public String source;
    public String videoStreamId;
    public String audioStreamId;
    public String currentStreamId;

    /**
     * Private preferences file "prefs", opened in the constructor to read the shared channel and
     * stream uid strings.
     */
    public SharedPreferences prefs;
    public StreamManager streamManager;

    public AudienceAdapter(Context context, ArrayList<NamedCount> audiences, int localUid, StreamManager streamManager, String source, AudienceActionListener listener) {

        Broadcast broadcast = ParseObject.create(Broadcast.class);
        this.context = context;

        this.audiences = audiences;
        this.localUid = localUid;
        this.source = source;
        this.streamManager = streamManager;
        this.listener = listener;
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        prefs.edit();
        String sharedChannel = prefs.getString("channel_shared", "0");
        String sharedUid = prefs.getString("shared_uid_stream", "0");
        // The stored uid defaults to "0", which parses to 0. A stored value that is not a decimal
        // int makes parseInt throw NumberFormatException before the engine is created.
        int uidStream = Integer.parseInt(sharedUid);
        try {
            // If engine creation fails, the error is logged and rethrown as a RuntimeException
            // carrying the stack trace, so construction never finishes without an engine.
            engine = RtcEngine.create(context, context.getString(R.string.agora_app_id), eventHandler);

        } catch (Exception e) {
            Log.e("TAG_catch", Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
        // Only "from live" publishes as broadcaster. Every other source, "from viwer" included,
        // joins as audience.
        if (this.source.equals("from live")) {

            engine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);

        } else {

            engine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        }
        // Beauty options are enabled with the default config whatever role was chosen.
        engine.setBeautyEffectOptions(true, BeautyConfig.DEFAULT);

    }

    @Override
    public int getItemCount() {
        return audiences.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AudienceViewHolder.
        AudienceViewHolder viewHolder = (AudienceViewHolder) holder;
        NamedCount viewer = audiences.get(position);
        final String viewerId = String.valueOf(viewer.uid);
        // These fields are overwritten on every bind, so they only hold the last bound row. For
        // example, label "12Video" with uid 12 gives "12" on both sides, which marks a matching
        // stream.
        videoStreamId = viewer.label.replace("Video", "");
        audioStreamId = viewer.label.replace("Audio", "");
        currentStreamId = String.valueOf(viewer.uid);
        Log.d("val_vol_tag", videoStreamId);
        Log.d("val_vol_tag", currentStreamId);
        // Uses contains, not equals, so "Video" anywhere in the label takes the video branch. Any
        // other label is treated as audio-only.
        if (viewer.label.contains("Video")) {
            // A row bound before as audio-only shows its video again.
            viewHolder.videoContainer.setVisibility(View.VISIBLE);
            viewHolder.lottieContainer.setVisibility(View.GONE);

            if (this.source.equals("from live")) {

                // In host mode no tile gets the mute or camera icons; the host only watches the
                // viewer's stream here.
                viewHolder.cameraOn.setVisibility(View.GONE);
                viewHolder.cameraOff.setVisibility(View.GONE);
                viewHolder.audioMute.setVisibility(View.GONE);
                viewHolder.audioOn.setVisibility(View.GONE);
                Log.d("tag_stream_id", String.valueOf(viewer.uid));
                // The host gets this viewer's surface from the StreamManager keyed by uid, not
                // from the engine created in the constructor.
                localSurface = streamManager.createRemoteView(viewer.uid, false);
                // Media-overlay Z order draws this small surface above any other SurfaceView in
                // the window, such as the full-screen stream behind the list.
                localSurface.setZOrderMediaOverlay(true);
                // Holders are recycled, so the old row's surface is removed first. Without this,
                // surfaces from earlier rows would stack in the same container.
                viewHolder.videoContainer.removeAllViews();
                viewHolder.videoContainer.addView(localSurface);
            } else {
                // Controls and the end button are shown only when the stripped label equals the
                // uid. Other rows hide them all.
                if (videoStreamId.equals(currentStreamId)) {
                    viewHolder.itemImage.setVisibility(View.VISIBLE);
                    viewHolder.cameraOff.setVisibility(View.VISIBLE);
                    viewHolder.audioMute.setVisibility(View.VISIBLE);
                    viewHolder.audioOn.setVisibility(View.GONE);
                } else {
                    viewHolder.cameraOn.setVisibility(View.GONE);
                    viewHolder.cameraOff.setVisibility(View.GONE);
                    viewHolder.audioMute.setVisibility(View.GONE);
                    viewHolder.audioOn.setVisibility(View.GONE);
                    viewHolder.itemImage.setVisibility(View.GONE);

                }
                Log.d("tag_stream_id", String.valueOf(viewer.uid));
                // Throws ClassCastException if listener is not an AudienceCallback, which is why
                // non-live sources must pass one.
                LiveStreamViewActivity.AudienceCallback callback = (LiveStreamViewActivity.AudienceCallback) listener;
                Log.d("setup_tag_video", String.valueOf(viewer.uid));
                Log.d("setup_tag_video", String.valueOf(callback.activity.remoteUserId));
                // A new renderer view is made on every bind and replaces whatever the engine was
                // drawing for this uid before.
                SurfaceView view = RtcEngine.CreateRendererView(callback.activity);
                LiveStreamViewActivity activity = callback.activity;
                // The own stream is rendered locally, every other one as remote video
                if (viewer.uid == activity.remoteUserId) {
                    activity.rtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, viewer.uid));
                } else {
                    activity.rtcEngine.setupRemoteVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, viewer.uid));
                }
                localSurface = view;
                localSurface.setZOrderMediaOverlay(true);
                viewHolder.videoContainer.removeAllViews();
                viewHolder.videoContainer.addView(localSurface);
            }

        } else {
            // INVISIBLE keeps the video container's space in the layout while the placeholder
            // animation is shown in its place.
            if (this.source.equals("from live")) {

                viewHolder.cameraOn.setVisibility(View.GONE);
                viewHolder.cameraOff.setVisibility(View.GONE);
                viewHolder.audioMute.setVisibility(View.GONE);
                viewHolder.audioOn.setVisibility(View.GONE);
                viewHolder.videoContainer.setVisibility(View.INVISIBLE);
                viewHolder.lottieContainer.setVisibility(View.VISIBLE);
            } else if (this.source.equals("from viwer")) {

                // Same rule as the video branch, using the label with "Audio" stripped. For
                // example, "5Audio" with uid 5 gives "5", which matches, so the mute and end
                // controls show.
                if (audioStreamId.equals(currentStreamId)) {
                    viewHolder.cameraOff.setVisibility(View.GONE);
                    viewHolder.audioMute.setVisibility(View.VISIBLE);
                    viewHolder.audioOn.setVisibility(View.GONE);
                    viewHolder.itemImage.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.cameraOn.setVisibility(View.GONE);
                    viewHolder.cameraOff.setVisibility(View.GONE);
                    viewHolder.audioMute.setVisibility(View.GONE);
                    viewHolder.audioOn.setVisibility(View.GONE);
                    viewHolder.itemImage.setVisibility(View.GONE);
                }
                viewHolder.videoContainer.setVisibility(View.INVISIBLE);
                viewHolder.lottieContainer.setVisibility(View.VISIBLE);
            }

        }


        // Fresh listener objects are attached on every bind, so each click works with the holder
        // of its current row. Both containers toggle endLayout.
        viewHolder.videoContainer.setOnClickListener(new ToggleLayoutEndListener(this, viewHolder));
        viewHolder.lottieContainer.setOnClickListener(new ToggleLayoutEndAltListener(this, viewHolder));
        // The end-call listener captures this bind's viewer. The list position is read only when
        // the dialog is confirmed.
        viewHolder.itemImage.setOnClickListener(new EndCallClickListener(this, viewer, viewHolder));
        viewHolder.audioMute.setOnClickListener(new MuteAudioClickListener(this, viewHolder));
        viewHolder.audioOn.setOnClickListener(new UnmuteAudioClickListener(this, viewHolder));
        viewHolder.cameraOff.setOnClickListener(new MuteVideoClickListener(this, viewHolder));
        viewHolder.cameraOn.setOnClickListener(new UnmuteVideoClickListener(this, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against parent with attachToRoot false, so the item's own layout params apply
        // and RecyclerView does the attaching.
        View view = inflater.inflate(R.layout.recycler_item_audience, parent, false);
        return new AudienceViewHolder(view);
    }

    /**
     * Declares no methods. Code that needs more casts it to
     * LiveStreamViewActivity.AudienceCallback.
     */
    public interface AudienceActionListener {
    }

    public class AudienceViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout videoContainer;
        public FrameLayout lottieContainer;
        /**
         * The end-call area that ToggleLayoutEndListener and ToggleLayoutEndAltListener show and
         * hide.
         */
        public LinearLayout endLayout;
        public ImageView itemImage, cameraOn, cameraOff, audioMute, audioOn;

        public AudienceViewHolder(View itemView) {
            super(itemView);
            videoContainer = itemView.findViewById(R.id.localSurfaceView_audience);
            lottieContainer = itemView.findViewById(R.id.localSurfaceView_audience_lottie);
            TextView name = itemView.findViewById(R.id.audience_name);
            endLayout = itemView.findViewById(R.id.layout_end);
            itemImage = itemView.findViewById(R.id.item_image_button);
            cameraOn = itemView.findViewById(R.id.camera_on_item);
            cameraOff = itemView.findViewById(R.id.camera_off_item);
            audioMute = itemView.findViewById(R.id.audio_mute_item);
            audioOn = itemView.findViewById(R.id.audio_on_item);

        }
    }
}
