package com.google.firebase.auth;

import android.app.Activity;

import com.google.firebase.FirebaseException;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import api.AuthTokenRequest;
import auth.compat.PendingTaskRegistry;
import auth.compat.PhoneVerificationOperation;

/**
 * Stands in for Firebase Auth's PhoneAuthProvider (firebase-auth is not served by any registry):
 * sends the SMS code for a phone number through the app's fallback auth service.
 */
public class c_2 {
    public final FirebaseAuth auth;

    c_2(FirebaseAuth auth) {
        this.auth = auth;
    }

    public static c_2 getInstance(FirebaseAuth auth) {
        return new c_2(auth);
    }

    /**
     * Sends an SMS code to phoneNumber (E.164, "+15555550100"). callbacks.b(verificationId, token)
     * follows on the main thread once it is sent, callbacks.d(exception) if it fails, and
     * callbacks.a(verificationId) when timeout has passed. A call for a number whose verification
     * started less than 120 s ago (e.g. from a recreated activity) takes that verification over
     * instead of sending again, unless forceResendingToken is given. The verification id and the
     * code make the credential for FirebaseAuth.signIn (shared.EmailPasswordCredential.create).
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity, b_2 callbacks,
                                  a_2 forceResendingToken) {
        Executor main = FirebaseAuth.MAIN::post;
        // Only whether a resend token is passed is used here; this stub's token holds nothing.
        if (forceResendingToken == null && PendingTaskRegistry.resumePending(phoneNumber, callbacks, activity, main)) {
            return;
        }
        long seconds = unit.toSeconds(timeout);
        final PhoneVerificationOperation operation =
                new PhoneVerificationOperation(new AuthTokenRequest(phoneNumber, seconds, forceResendingToken != null, false));
        operation.resume(callbacks, activity, main, phoneNumber);
        PendingTaskRegistry.put(phoneNumber, operation);
        auth.service.signInWithIdpCredential(operation.request, operation.callbacks);
        FirebaseAuth.MAIN.postDelayed(() -> {
            if (operation.verificationId != null) {
                operation.phoneCallbacks.a(operation.verificationId);
            }
        }, seconds * 1000L);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity, b_2 callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    /** Token that forces a new SMS for a number whose verification is still pending. */
    public static class a_2 {
    }

    /**
     * Stands in for OnVerificationStateChangedCallbacks: a(id) auto-retrieval timed out, b(id,
     * token) code sent, c(credential) verification completed, d(exception) failed.
     */
    public abstract static class b_2 {
        public void a(String verificationId) {
        }

        public void b(String verificationId, a_2 token) {
        }

        public abstract void c(shared.EmailPasswordCredential credential);

        public abstract void d(FirebaseException exception);
    }
}
