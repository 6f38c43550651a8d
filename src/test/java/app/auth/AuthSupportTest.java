/*
 * Robolectric tests for Firebase Auth support code. One test checks that going to the background
 * cancels a scheduled token refresh, and another covers SafetyNet pass and fallback results. The
 * others cover a sign-in request that persists across process death until cleared, and parcel and
 * JWT round trips of auth models. The jwt helper builds unsigned tokens whose middle segment
 * carries chosen claims, so the parsing code sees exactly those claims.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.util.Base64;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import api.IdTokenRequest;
import auth.compat.UserRetrievalCallback;
import m5.ha_2;
import safetynet.AttestationResult;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AuthSupportTest {

    /**
     * Builds header.payload.signature from a fixed header segment, the claims as URL-safe Base64
     * without padding or line breaks, and a dummy signature.
     */
    static String jwt(String claims) {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return "eyJhbGciOiJub25lIn0." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".sig";
    }

    @Test
    public void goingToBackgroundCancelsTokenRefresh() {
        // A named app keeps this instance apart from the default app name.
        FirebaseApp app = FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                .setApiKey("key").setApplicationId("1:0:android:0").setProjectId("demo-enjoylife").build(), "refresh-test");
        RefreshScheduler scheduler = new AuthInitializer(app).refreshScheduler;
        // Puts the detector in the foreground state before scheduling, so the later trim call is a
        // real foreground-to-background change.
        BackgroundDetector.getInstance().onActivityResumed(null);
        // The token object is built from two strings and 3600L; the test checks only that a
        // refresh task is posted.
        scheduler.schedule(new ha_2("id-token", "refresh-token", 3600L));
        assertTrue(scheduler.handler.hasCallbacks(scheduler.refreshTask));

        // TRIM_MEMORY_UI_HIDDEN is the level Android sends when the app's UI leaves the screen;
        // afterwards the refresh task must be gone.
        BackgroundDetector.getInstance().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertFalse(scheduler.handler.hasCallbacks(scheduler.refreshTask));
    }

    @Test
    public void safetyNetPassesOnlyWithBasicIntegrityAndNoAdvice() {
        String good = jwt("{\"basicIntegrity\":true}");
        TaskCompletionSource<Object> passed = new TaskCompletionSource<>();
        // With basicIntegrity true and no advice the attestation passes, so the result carries the
        // original JWS.
        new SafetyNetSuccessListener(AttestationHelper.INSTANCE, passed, null, null, null).onSuccess(new AttestationResult(good));
        assertEquals(good, ((AttestationHelper.Result) passed.getTask().getResult()).jws);

        // Either a false integrity flag or any advice string sends the result down the fallback,
        // which carries no JWS.
        for (String claims : Arrays.asList("{\"basicIntegrity\":false}", "{\"basicIntegrity\":true,\"advice\":\"RESTORE_TO_FACTORY_ROM\"}")) {
            TaskCompletionSource<Object> fallback = new TaskCompletionSource<>();
            new SafetyNetSuccessListener(AttestationHelper.INSTANCE, fallback, null, null, null).onSuccess(new AttestationResult(jwt(claims)));
            assertNull(((AttestationHelper.Result) fallback.getTask().getResult()).jws);
        }

        // a failed SafetyNet call goes on through the fallback too
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        // The failure path must complete the task with a result rather than fail it, since
        // getResult on a failed task would throw.
        new UserRetrievalCallback(null, null, null, failed, AttestationHelper.INSTANCE).onFailure(new Exception("offline"));
        assertNull(((AttestationHelper.Result) failed.getTask().getResult()).jws);
    }

    @Test
    public void verifyAssertionRequestSurvivesProcessDeathUntilCleared() {
        Application context = RuntimeEnvironment.getApplication();
        ProcessDeathHelper.saveVerifyAssertionRequest(context, new IdTokenRequest("http://localhost", "id_token=abc&providerId=google.com", "tenant-1"), "com.google.firebase.auth.internal.SIGN_IN", "tenant-1");
        SharedPreferences saved = context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", Context.MODE_PRIVATE);
        // Decoding with the same URL_SAFE and NO_WRAP flags recovers the marshalled Parcel bytes.
        byte[] bytes = Base64.decode(saved.getString("verifyAssertionRequest", null), Base64.URL_SAFE | Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the position at the end, so it must be rewound before reading.
        parcel.setDataPosition(0);
        assertEquals("id_token=abc&providerId=google.com", IdTokenRequest.CREATOR.createFromParcel(parcel).postBody);
        parcel.recycle();
        assertEquals("com.google.firebase.auth.internal.SIGN_IN", saved.getString("operation", null));

        // A fresh helper instance can clear it, so the saved state lives in the preferences file,
        // not in the helper object.
        new ProcessDeathHelper().clear(context);
        assertNull(saved.getString("verifyAssertionRequest", null));
    }

    @Test
    public void modelsSurviveParcelAndJson() {
        Parcel parcel = Parcel.obtain();
        // Both objects share one parcel and must be read back in the order they were written.
        new UserMetadata(200L, 100L).writeToParcel(parcel, 0);
        new EnrolledFactorList(Arrays.asList(new d_2("factor-1", "+15550002"))).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        UserMetadata metadata = UserMetadata.CREATOR.createFromParcel(parcel);
        // The constructor takes the last sign-in first, then creation, as 200 and 100 show.
        assertEquals(200L, metadata.lastSignInTimestamp);
        assertEquals(100L, metadata.creationTimestamp);
        // The phone string given to d_2 comes back through field f of the first factor.
        assertEquals("+15550002", EnrolledFactorList.CREATOR.createFromParcel(parcel).enrolledFactors.get(0).f);
        parcel.recycle();

        assertEquals("user-1", TokenResultFactory.parseTokenResult(jwt("{\"sub\":\"user-1\"}")).claims.get("sub"));
        // A string that is not a JWT parses to an empty claims map rather than throwing.
        assertTrue(TokenResultFactory.parseTokenResult("not-a-token").claims.isEmpty());
    }
}
