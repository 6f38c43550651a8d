package login;

import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;

public class LoginActivityResultCallback implements CallbackManagerImpl.Callback {

    public final LoginManager loginManager;
    public final FacebookCallback<com.facebook.login.LoginResult> callback;

    public LoginActivityResultCallback(LoginManager loginManager, FacebookCallback<com.facebook.login.LoginResult> callback) {
        this.loginManager = loginManager;
        this.callback = callback;
    }

    @Override
    public boolean onActivityResult(int requestCode, Intent intent) {
        // Every result is handed to the login manager, and true is always returned, so any request
        // code counts as handled.
        // The manager's own result handling is reached through a callback registration.
        CallbackManager results = CallbackManager.Factory.create();
        loginManager.registerCallback(results, callback);
        results.onActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), requestCode, intent);
        return true;
    }
}
