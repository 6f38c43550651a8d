/*
 * Holds one BeautyOptions instance built at class load, and both screens reference that same
 * object.
 */
package util;

import io.agora.rtc.video.BeautyOptions;

/**
 * The face beautification both live screens apply to the local camera.
 */
public final class BeautyConfig {

    public static final BeautyOptions DEFAULT =
            new BeautyOptions(BeautyOptions.LIGHTENING_CONTRAST_NORMAL, 0.7f, 0.5f, 0.1f);

    private BeautyConfig() {
    }
}
