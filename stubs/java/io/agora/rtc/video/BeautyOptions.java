package io.agora.rtc.video;

/** Stand-in for the Agora RTC SDK (io.agora.rtc full-sdk 3.4.0, whose engine needs native libraries that only load on an Android device): face beautification settings (the stand-in draws no video). */
public class BeautyOptions {
    public static final int LIGHTENING_CONTRAST_NORMAL = 1;

    /**
     * All four arguments are dropped here; the SDK's class keeps them in public fields.
     */
    public BeautyOptions(int lighteningContrastLevel, float lighteningLevel, float smoothnessLevel,
            float rednessLevel) {
    }
}
