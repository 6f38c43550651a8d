package login;

import android.content.DialogInterface;

import com.facebook.login.c_2;

import platform.PlatformUtils;

import java.util.Date;

/**
 * Dialog button listener that captures the login arguments when built and passes them unchanged to
 * c_2.m0; which button was pressed is ignored.
 */
public class LoginDialogClickListener implements DialogInterface.OnClickListener {

    public final c_2 loginManager;
    public final String authId;
    public final PlatformUtils.Permissions behavior;
    public final String callbackId;
    public final Date expiresAt;
    public final Date lastRefresh;

    public LoginDialogClickListener(c_2 loginManager, String authId, PlatformUtils.Permissions behavior, String callbackId, Date expiresAt, Date lastRefresh) {
        this.loginManager = loginManager;
        this.authId = authId;
        this.behavior = behavior;
        this.callbackId = callbackId;
        this.expiresAt = expiresAt;
        this.lastRefresh = lastRefresh;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        c_2.m0(loginManager, authId, behavior, callbackId, expiresAt, lastRefresh);
    }
}
