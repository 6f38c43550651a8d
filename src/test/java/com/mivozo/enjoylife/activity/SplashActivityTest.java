/*
 * Checks the launcher screen in both sessions against the Parse server. When signed out,
 * SplashActivity must register the installation's GCM sender id and show Login and Sign Up
 * buttons, each opening its screen. When signed in, it must go straight to HomeActivity and
 * finish. Because the screen can also start a permission request, the nextStarted helper skips
 * recorded intents that have no component.
 */
package com.mivozo.enjoylife.activity;

import static com.mivozo.enjoylife.activity.TestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.parse.ParseInstallation;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.AppConfig;

/** A1: the launcher screen against the local Parse server. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void signedOutShowsLoginAndSignUpWhichOpenTheirScreens() {
        ParseUser.logOut();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The installation must carry the app's sender id as soon as the screen is set up.
        assertEquals(AppConfig.GCM_SENDER_ID,
                ParseInstallation.getCurrentInstallation().getString("GCMSenderId"));
        assertEquals(View.VISIBLE, splash.loginButton.getVisibility());
        splash.loginButton.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(splash));

        // A new activity is built because the first one already consumed its Login click and
        // intent.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.signUpButton.performClick();
        assertEquals(SignUpActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signedInUserGoesHome() throws Exception {
        // Creating the user leaves it signed in, which is what sends the splash screen straight to
        // Home.
        user("splash");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(HomeActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
        // Logs out so the next test starts with no session.
        ParseUser.logOut();
    }

    /** The newest screen started, passing over the permission request. */
    private static String nextStarted(SplashActivity splash) {
        // Intents without a component are passed over, and the first one naming a class is
        // returned.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        while (intent.getComponent() == null) {
            intent = shadowOf(splash).getNextStartedActivity();
        }
        return intent.getComponent().getClassName();
    }
}
