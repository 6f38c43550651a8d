/*
 * Handles the result of a username and password login. The progress dialog closes first. A user
 * flagged "isBlock" sees a ban notice and is logged out, any other user goes to the home screen,
 * and a failed login logs out and shows the error message.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Toast;

import app.dialog.InfoDialog;
import app.ui.CallableAction;
import app.ui.NoopAction;
import app.util.ActivityUtils;
import com.mivozo.enjoylife.R;
import com.mivozo.enjoylife.activity.HomeActivity;
import com.mivozo.enjoylife.activity.LoginActivity;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

public final class LoginCallback implements LogInCallback {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseUser parseUser, ParseException e) {
        LoginActivity loginActivity = this.activity;
        loginActivity.progressDialog.cancel();
        // A null user is treated as a failed login.
        if (parseUser != null) {
            // Blocked accounts get a ban notice and are logged out again
            if (parseUser.getBoolean("isBlock")) {
                InfoDialog.Builder dialogConfig = new InfoDialog.Builder(loginActivity);
                dialogConfig.title = "Violation";
                dialogConfig.backgroundColor = Color.parseColor("#e74c3c");
                dialogConfig.message = "Your ID is Banned Due to Rules Violation";
                dialogConfig.cancelText = "Cancel";
                dialogConfig.cancelColor = Color.parseColor("#e74c3c");
                dialogConfig.confirmText = "OK";
                dialogConfig.confirmColor = Color.parseColor("#FFA9A7A8");
                dialogConfig.style = 2;
                dialogConfig.cancelable = false;
                dialogConfig.icon = R.drawable.error;
                dialogConfig.iconVisibility = 1;
                // The confirm button runs the shared BanNoticeConfirmAction instance, and the
                // cancel button does nothing.
                dialogConfig.confirmAction = new CallableAction(BanNoticeConfirmAction.INSTANCE);
                dialogConfig.cancelAction = new NoopAction();
                dialogConfig.show();
                // Logout is the next call after show, so the session ends whichever button is
                // pressed later.
                ParseUser.logOut();
            } else {
                loginActivity.startActivity(new Intent(loginActivity, HomeActivity.class));
                ActivityUtils.applyForwardTransition(loginActivity);
                // Finishing the login screen keeps Back on the home screen from returning to it.
                loginActivity.finish();
            }
        } else {
            // Logging out on failure leaves no current user behind.
            ParseUser.logOut();
            Toast.makeText(loginActivity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
