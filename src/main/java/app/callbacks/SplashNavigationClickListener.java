/*
 * Sends a tap on the splash screen either to the login screen or to the sign-up screen, chosen by
 * the index given at construction.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mivozo.enjoylife.activity.LoginActivity;
import com.mivozo.enjoylife.activity.SignUpActivity;
import com.mivozo.enjoylife.activity.SplashActivity;

public final class SplashNavigationClickListener implements View.OnClickListener {
    public final int index;
    public final SplashActivity splashActivity;

    public SplashNavigationClickListener(SplashActivity splashActivity, int index) {
        this.index = index;
        this.splashActivity = splashActivity;
    }

    // index 0 opens the login screen, any other index the sign-up screen
    @Override
    public final void onClick(View view) {
        if (index == 0) {
            Activity activity = this.splashActivity;
            activity.startActivity(new Intent(activity, LoginActivity.class));
            // Finishing the splash screen removes it from the back stack, so pressing back from
            // login or sign-up does not return to it.
            activity.finish();
            return;
        }
        Activity activity = this.splashActivity;
        activity.startActivity(new Intent(activity, SignUpActivity.class));
        activity.finish();
    }
}
