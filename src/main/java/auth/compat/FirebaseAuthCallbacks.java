/*
 * Every method is a default no-op that declares RemoteException, so an implementation can be an
 * in-process listener such as AuthOperation's or a proxy that forwards over a binder.
 * AuthCallbackWrapper and AuthOperation are the senders and receivers visible here.
 */
package auth.compat;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import m5.h9_2;
import m5.ha_2;
import m5.j9_2;
import m5.o9_2;
import m5.pa;
import m5.y9_2;
import shared.EmailPasswordCredential;

/**
 * The callbacks binder interface (descriptor com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks)
 * through which the auth service answers; AuthCallbacksProxy sends each under its code 1-15. An
 * answer a listener does not override is ignored.
 */
public interface FirebaseAuthCallbacks extends IInterface {
    default void onUserInfo(ha_2 userInfo) throws RemoteException {
    }

    /**
     * Reached from AuthCallbackWrapper.sendUserAndMeta; AuthOperation's listener stores both
     * values and runs doExecute.
     */
    default void onUserAndMeta(ha_2 userProfile, y9_2 profileMetadata) throws RemoteException {
    }

    default void onCreateUser(o9_2 createUserResponse) throws RemoteException {
    }

    default void onTokenResponse(pa tokenResponse) throws RemoteException {
    }

    /**
     * Receives every failure Status from sendFailure; AuthOperation's listener completes or
     * notifies with it.
     */
    default void onError(Status error) throws RemoteException {
    }

    /**
     * Sent by AuthCallbackTask when a call succeeds without a token to forward.
     */
    default void onSuccess() throws RemoteException {
    }

    default void onSignedOut() throws RemoteException {
    }

    /**
     * Receives the verification id from AuthCallbackWrapper.sendResult, and AuthOperation keeps it
     * for resume.
     */
    default void onSessionCode(String sessionCode) throws RemoteException {
    }

    default void onNewSession(String s) throws RemoteException {
    }

    default void onCredential(EmailPasswordCredential credential) throws RemoteException {
    }

    default void onEmailSent(String emailSentFor) throws RemoteException {
    }

    default void onStatusWithResult(Status status, EmailPasswordCredential credential) throws RemoteException {
    }

    default void onPhoneVerified() throws RemoteException {
    }

    default void onProviderData(h9_2 providerDataResponse) throws RemoteException {
    }

    default void onAccountInfo(j9_2 accountInfoResponse) throws RemoteException {
    }
}
