/*
 * Drives the login screen under Robolectric against a running Parse server, using the real buttons
 * and callbacks. Each test starts signed out with a fresh LoginActivity and creates a throwaway
 * user through TestSupport.user. It types the credentials and clicks, then polls with waitFor
 * until the asynchronous server reply has changed the screen. Success shows up as the activity
 * finishing and starting HomeActivity, and failure as a toast, a dialog or a still-null current
 * user. The Facebook tests never leave the process: they capture the intent the SDK starts for
 * result and hand a built result back to the activity.
 */
package com.mivozo.enjoylife.activity;

import static com.mivozo.enjoylife.activity.TestSupport.user;
import static com.mivozo.enjoylife.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.mivozo.enjoylife.R;
import com.parse.ParseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Date;

import model.parse.User;

/** A2, A3, A4: logging in and password reset against the local Parse server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Screen under test, rebuilt before every test so clicks and dialogs from one test never carry
     * into the next.
     */
    private LoginActivity login;

    @Before
    public void openLogin() {
        // TestSupport.user leaves its last user signed in, so logging out before the activity is
        // built gives every test the empty session that the assertNull checks depend on.
        ParseUser.logOut();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Makes a user whose password is "secret" and returns its generated username, for example
     * "login" plus a nanosecond stamp. When blocked is set, the isBlock flag is saved while the
     * user is still signed in. The user is then logged out so the screen itself has to log in.
     */
    private static String newUser(boolean blocked) throws Exception {
        User user = user("login");
        if (blocked) {
            user.put("isBlock", true);
            user.save();
        }
        ParseUser.logOut();
        return user.getUsername();
    }

    /**
     * Types both fields and clicks the login button as a person would; the outcome arrives later
     * from the server, so callers must poll with waitFor.
     */
    private void logIn(String username, String password) {
        login.usernameInput.setText(username);
        login.passwordInput.setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void goodLoginGoesHome() throws Exception {
        logIn(newUser(false), "secret");

        // finish() is only called from the login callback, so the test waits for it before reading
        // the intent the screen started.
        assertTrue(waitFor(() -> login.isFinishing()));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheError() throws Exception {
        logIn(newUser(false), "wrong");

        // Polls until any toast appears, then checks it carries the server's invalid-credentials
        // message.
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Invalid username/password"));
        assertNull(ParseUser.getCurrentUser());
    }

    @Test
    public void blockedUserSeesTheBanAndIsLoggedOut() throws Exception {
        logIn(newUser(true), "secret");

        // The screen also shows a progress dialog while logging in, so the ban dialog is
        // recognised as a showing dialog that is not login.progressDialog.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog
                && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() == login.progressDialog)));
        assertNull(ParseUser.getCurrentUser());
        // A blocked user must be stopped on this screen: nothing is started after the ban.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreRefused() {
        // Empty input is rejected before any server call, so the error is already set when the
        // click returns and no waiting is needed.
        logIn("", "");

        assertEquals("Required", login.usernameInput.getError().toString());
        assertNull(ParseUser.getCurrentUser());
    }

    @Test
    public void forgotPasswordSendsTheResetMail() throws Exception {
        // Gives the user an example.com address, saved while still signed in, because the reset
        // request is made by email.
        User user = user("forgot");
        user.setEmail(user.getUsername() + "@example.com");
        user.save();
        ParseUser.logOut();
        login.findViewById(R.id.tv_forgot).performClick();
        // Robolectric records started activities without launching them, so ForgotActivity is
        // built from the captured intent.
        Intent next = shadowOf(login).getNextStartedActivity();
        ForgotActivity forgot = Robolectric.buildActivity(ForgotActivity.class, next).setup().get();

        forgot.emailInput.setText(user.getEmail());
        forgot.findViewById(R.id.tv_btn_send).performClick();

        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("An email was successfully sent with reset instructions.",
                ShadowToast.getTextOfLatestToast());
        // The local Parse server stub appends outgoing mail to this file, relative to the working
        // directory. Finding this address in the JSON "to" field proves the reset went to this
        // user.
        String mail = new String(Files.readAllBytes(Paths.get("stubs/parse-server/data/mail.log")));
        assertTrue(mail.contains("\"to\":\"" + user.getEmail() + "\""));
    }

    /**
     * The click makes the Facebook SDK start FacebookActivity for result. The recorded intent is
     * returned so the test can answer as that screen would.
     */
    private ShadowActivity.IntentForResult openFacebook() {
        login.findViewById(R.id.btn_facebook).performClick();
        ShadowActivity.IntentForResult facebook = shadowOf(login).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", facebook.intent.getComponent().getClassName());
        return facebook;
    }

    @Test
    public void completedFacebookLoginGoesHome() throws Exception {
        ShadowActivity.IntentForResult facebook = openFacebook();

        // What Facebook's login screen hands back on success: a token result for its request.
        Parcelable request = facebook.intent.getBundleExtra("com.facebook.LoginFragment:Request")
                .getParcelable("request");
        // A token unique to this run, issued for the app's configured Facebook app id with a fixed
        // user id and both requested permissions. It expires an hour (3_600_000 ms) after it is
        // created.
        AccessToken token = new AccessToken("fb-token-" + System.nanoTime(),
                login.getString(R.string.facebook_app_id), "111105",
                Arrays.asList("public_profile", "email"), null, null, AccessTokenSource.WEB_VIEW,
                new Date(System.currentTimeMillis() + 3_600_000L), new Date(), null);
        // createTokenResult is not public, so it is found and called by reflection, with its
        // parameter type taken from the request's runtime class.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        Parcelable result = (Parcelable) tokenResult.invoke(null, request, token);
        Intent answer = new Intent().putExtra("com.facebook.LoginFragment:Result", result);
        // Returns RESULT_OK with the result under the key the SDK reads, as its own activity
        // would.
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_OK, answer);

        assertTrue(waitFor(() -> login.isFinishing()));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Shows the Parse user was created or logged in through Facebook, because its authData
        // carries a facebook entry.
        assertTrue(ParseUser.getCurrentUser().getJSONObject("authData").has("facebook"));
    }

    @Test
    public void cancelledFacebookLoginIsShown() throws Exception {
        ShadowActivity.IntentForResult facebook = openFacebook();

        // Facebook's screen is closed without logging in: the login screen hands that on.
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result with no data must surface as this toast and leave nobody signed in.
        assertTrue(waitFor(() -> "Facebook login cancelled".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(ParseUser.getCurrentUser());
    }
}
