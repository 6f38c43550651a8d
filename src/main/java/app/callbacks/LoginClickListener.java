/*
 * Click handler for the login screen, built in one of three modes. Mode 0 opens password recovery.
 * Mode 1 checks the typed credentials and starts a Parse login. Any other mode starts a Facebook
 * login through ParseFacebookUtils. Both logins show the progress dialog, and their callbacks
 * close it.
 */
package app.callbacks;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.ui.UiUtils;
import com.mivozo.enjoylife.activity.ForgotActivity;
import com.mivozo.enjoylife.activity.LoginActivity;
import com.parse.ParseUser;
import com.parse.ParseFacebookUtils;

import java.util.Arrays;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:

                LoginActivity sourceActivity = this.activity;
                sourceActivity.startActivity(new Intent(sourceActivity, ForgotActivity.class));
                break;

            case 1:

                LoginActivity loginActivity = this.activity;
                // Without a network, the inputs are not checked and only a toast is shown.
                if (UiUtils.isNetworkAvailable(loginActivity)) {
                    // The username is checked before the password, so when both are empty only the
                    // username gets the "Required" error and the focus.
                    if (TextUtils.isEmpty(loginActivity.usernameInput.getText().toString())) {
                        loginActivity.usernameInput.setError("Required");
                        loginActivity.usernameInput.requestFocus();
                    } else if (TextUtils.isEmpty(loginActivity.passwordInput.getText().toString())) {
                        loginActivity.passwordInput.setError("Required");
                        loginActivity.passwordInput.requestFocus();
                    } else {
                        loginActivity.progressDialog.show();
                        String username = loginActivity.usernameInput.getText().toString();
                        String password = loginActivity.passwordInput.getText().toString();
                        // LoginCallback gets the activity so it can cancel this progress dialog
                        // and move on when the login completes.
                        ParseUser.logInInBackground(username, password, new LoginCallback(loginActivity));
                    }
                } else {
                    UiUtils.showNoInternetToast(loginActivity);
                    return;
                }

                break;

            default:

                LoginActivity facebookActivity = this.activity;
                facebookActivity.progressDialog.show();
                // The login asks only for the "public_profile" and "email" read permissions.
                ParseFacebookUtils.logInWithReadPermissionsInBackground(facebookActivity, Arrays.asList("public_profile", "email"), new FacebookLoginCallback(facebookActivity));

                break;
        }

    }
}
