package io.agora.rtc.video;

import android.view.View;

/** Stand-in for the Agora RTC SDK (io.agora.rtc full-sdk 3.4.0, whose engine needs native libraries that only load on an Android device): the view a local or remote video is drawn into (the stand-in draws none). */
public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    /**
     * The view, render mode and uid are all dropped here; the SDK's class keeps them in public
     * fields.
     */
    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
