/*
 * Checks that LoginActivityResultCallback passes a cancelled activity result through the
 * LoginManager to the app's FacebookCallback. It runs on a Robolectric application, with the SDK
 * initialised under a test application id.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class LoginActivityResultCallbackTest {

    @Test
    public void cancelledResultReachesTheCallback() {
        // Background work of the SDK (settings fetches) is dropped: no test talks to Facebook.
        FacebookSdk.setExecutor(task -> { });
        // The application id is set before sdkInitialize so that initialisation has one to use.
        FacebookSdk.setApplicationId("1234567890");
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous callback record which method ran; "none" means no
        // method ran.
        String[] outcome = {"none"};
        FacebookCallback<com.facebook.login.LoginResult> callback = new FacebookCallback<com.facebook.login.LoginResult>() {
            @Override public void onSuccess(com.facebook.login.LoginResult result) { outcome[0] = "success"; }
            @Override public void onCancel() { outcome[0] = "cancel"; }
            @Override public void onError(FacebookException error) { outcome[0] = "error"; }
        };

        // RESULT_CANCELED with no Intent must be reported as handled (true) and must end in
        // onCancel, not onSuccess or onError.
        assertTrue(new LoginActivityResultCallback(LoginManager.getInstance(), callback)
                .onActivityResult(Activity.RESULT_CANCELED, null));
        assertEquals("cancel", outcome[0]);
    }
}
