package login;

import android.content.Intent;

import com.facebook.login.o_2;

import core.ResultCallback;
import platform.CallbackRegistry;

public class LoginActivityResultCallback implements CallbackRegistry.Callback {

    public final o_2 loginManager;
    public final ResultCallback callbackManager;

    public LoginActivityResultCallback(o_2 loginManager, ResultCallback callbackManager) {
        this.loginManager = loginManager;
        this.callbackManager = callbackManager;
    }

    @Override
    public boolean onActivityResult(int requestCode, Intent intent) {
        // Every result is handed to the login manager, and true is always returned, so any request
        // code counts as handled.
        loginManager.d(requestCode, intent, callbackManager);
        return true;
    }
}
