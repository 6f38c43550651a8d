package app.callbacks;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Toast;

import app.ui.CallableAction;
import app.ui.NoopAction;
import com.mivozo.enjoylife.R;
import com.mivozo.enjoylife.activity.HomeActivity;
import com.mivozo.enjoylife.activity.LoginActivity;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

/**
 * Result of the username and password login started from LoginActivity.
 */
public final class LoginCallback implements LogInCallback {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseUser parseUser, ParseException e) {
        LoginActivity loginActivity = this.activity;
        // The progress dialog shown before the login call is closed first, on every path.
        loginActivity.progressDialog.cancel();
        if (parseUser != null) {
            // Blocked accounts get a ban notice and are logged out again
            if (parseUser.getBoolean("isBlock")) {
                s8.a_2.b_2 dialogConfig = new s8.a_2.b_2(loginActivity);
                dialogConfig.a = "Violation";
                dialogConfig.m = Color.parseColor("#e74c3c");
                dialogConfig.b = "Your ID is Banned Due to Rules Violation";
                dialogConfig.d = "Cancel";
                dialogConfig.k = Color.parseColor("#e74c3c");
                dialogConfig.c = "OK";
                dialogConfig.l = Color.parseColor("#FFA9A7A8");
                dialogConfig.h = 2;
                dialogConfig.n = false;
                dialogConfig.f = R.drawable.error;
                dialogConfig.g = 1;
                dialogConfig.i = new CallableAction(LoginInitCallable.INSTANCE);
                dialogConfig.j = new NoopAction();
                dialogConfig.a();
                // The logout runs right away and not from the dialog buttons, so the session is
                // already gone whichever button is tapped.
                ParseUser.logOut();
            } else {
                // Home is started before the login screen finishes, so Back from Home does not
                // return to login.
                loginActivity.startActivity(new Intent(loginActivity, HomeActivity.class));
                e7.y_2.r(loginActivity);
                loginActivity.finish();
            }
        } else {
            // A null user is taken as failure. Any leftover session is cleared, and e is relied on
            // to be non-null for the message.
            ParseUser.logOut();
            String errorMessage = e.getMessage();
            Toast.makeText(loginActivity, errorMessage, Toast.LENGTH_LONG).show();
        }
    }
}
