/*
 * Closes LoginActivity's progress dialog on every outcome; then a returned user opens HomeActivity
 * in place of the login screen, while an error or a cancel only shows a toast.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.mivozo.enjoylife.activity.HomeActivity;
import com.mivozo.enjoylife.activity.LoginActivity;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import app.util.ActivityUtils;

/**
 * Result of the Facebook login started from LoginActivity: a user goes home, a cancel or an error
 * is shown as a toast.
 */
public final class FacebookLoginCallback implements LogInCallback {
    public final LoginActivity activity;

    public FacebookLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseUser parseUser, ParseException e) {
        activity.progressDialog.cancel();
        // A null user with a null error is taken as the user backing out of the login, which gets
        // the short "cancelled" toast.
        if (parseUser != null) {
            activity.startActivity(new Intent(activity, HomeActivity.class));
            ActivityUtils.applyForwardTransition(activity);
            // Finishing removes the login screen from the back stack, so Back from HomeActivity
            // does not return to it.
            activity.finish();
        } else if (e != null) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "Facebook login cancelled", Toast.LENGTH_SHORT).show();
        }
    }
}
