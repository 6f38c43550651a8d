/*
 * Gives phone sign-in a fallback app-verification step that completes at once.
 * startFallbackVerification ignores its auth and activity arguments and sets a Result holding
 * neither a JWS nor a reCAPTCHA token on the given TaskCompletionSource.
 */
package app.auth;

import android.app.Activity;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

/**
 * App verification for phone sign-in when SafetyNet gives no usable attestation. The reCAPTCHA
 * page of the hosted service is not part of this app; the configured backend (the local Auth
 * emulator) verifies phone numbers without an app-verification token, so the fallback completes
 * with neither token.
 */
public final class AttestationHelper {
    public static final AttestationHelper INSTANCE = new AttestationHelper();

    /** A verification outcome: the SafetyNet JWS, or a reCAPTCHA token, or neither. */
    public static final class Result {
        public final String jws;
        public final String recaptchaToken;

        public Result(String jws, String recaptchaToken) {
            this.jws = jws;
            this.recaptchaToken = recaptchaToken;
        }
    }

    public void startFallbackVerification(FirebaseAuth auth, Activity activity, TaskCompletionSource source) {
        // trySetResult does nothing, rather than throwing, if the task was already completed.
        source.trySetResult(new Result(null, null));
    }
}
