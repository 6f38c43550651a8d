/*
 * Helpers around overridePendingTransition, which takes effect only when called right after
 * startActivity or finish, as FacebookLoginCallback does after starting HomeActivity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.mivozo.enjoylife.R;

/**
 * Screen transition animations, applied right after a screen is started or finished.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** A new screen slides in from the right. */
    public static void applyTransition(Context context) {
        // A Context that isn't an Activity, such as the application context, gets no animation and
        // no error.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * The same slide as applyTransition, but typed to take an Activity only.
     */
    public static void applyForwardTransition(Activity activity) {
        applyTransition(activity);
    }

    /** The bottom bar's screens fade into each other. */
    public static void applyNavigationTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** The screen left behind slides back in from the left. */
    public static void afterFinish(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
