/*
 * Wraps the caller's FirebaseAuthCallbacks so that each kind of outcome maps to one callback
 * method: failures to onError, session codes to onSessionCode, token responses to onTokenResponse,
 * and tokens plus user to onUserAndMeta. Every send logs through logger's tag and format and then
 * swallows the RemoteException. Callers therefore never see a delivery failure, and nothing is
 * retried.
 */
package auth.compat;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import logging.TaggedLogger;
import m5.ha_2;
import m5.pa;
import m5.y9_2;

/**
 * Hands one operation's outcome to the caller's FirebaseAuthCallbacks. A RemoteException (the
 * caller's process is gone) is logged and dropped.
 */
public class AuthCallbackWrapper {
    public final FirebaseAuthCallbacks remoteCallbacks;
    public final TaggedLogger logger;

    public AuthCallbackWrapper(FirebaseAuthCallbacks remoteCallbacks, TaggedLogger logger) {
        this.remoteCallbacks = remoteCallbacks;
        this.logger = logger;
    }

    public void sendFailure(Status status) {
        try {
            // The Status is built by callers such as AuthCallbackTask.onFailure; this method only
            // delivers it.
            remoteCallbacks.onError(status);
        } catch (RemoteException e) {
            Log.e(logger.tag, logger.format("RemoteException when sending failure result.", new Object[0]), e);
        }
    }

    /** Sends a session code, e.g. the sessionInfo of a sent SMS (the verification id). */
    public void sendResult(String sessionCode) {
        try {
            remoteCallbacks.onSessionCode(sessionCode);
        } catch (RemoteException e) {
            Log.e(logger.tag, logger.format("RemoteException when sending send verification code response.", new Object[0]), e);
        }
    }

    public void sendVerifyResponse(pa response) {
        try {
            remoteCallbacks.onTokenResponse(response);
        } catch (RemoteException e) {
            Log.e(logger.tag, logger.format("RemoteException when sending password reset response.", new Object[0]), e);
        }
    }

    /** Sends the tokens and the account of a signed-in user. */
    public void sendUserAndMeta(ha_2 token, y9_2 user) {
        try {
            // lookupAndSend calls this only after finding at least one user, so user comes from a
            // non-empty lookup result.
            remoteCallbacks.onUserAndMeta(token, user);
        } catch (RemoteException e) {
            Log.e(logger.tag, logger.format("RemoteException when sending token result.", new Object[0]), e);
        }
    }
}
