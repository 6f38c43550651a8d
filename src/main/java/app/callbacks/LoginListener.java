/*
 * Holds a LoginActivity reference as a plain event listener; it declares no methods of its own.
 */
package app.callbacks;

import com.mivozo.enjoylife.activity.LoginActivity;

public class LoginListener implements java.util.EventListener {
    public final LoginActivity activity;
    public LoginListener(LoginActivity activity) { this.activity = activity; }
}
