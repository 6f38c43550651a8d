package app.callbacks;

import com.mivozo.enjoylife.activity.LoginActivity;

/**
 * Holds the login activity; this class declares no callback body of its own.
 */
public class LoginListener implements v2.r_2.d_2 {
    public final LoginActivity activity;
    public LoginListener(LoginActivity activity) { this.activity = activity; }
}
