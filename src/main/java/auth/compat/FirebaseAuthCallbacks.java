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
 * through which the auth service answers; AuthCallbacksProxy sends each under its code 1-15.
 */
public interface FirebaseAuthCallbacks extends IInterface {
    void onUserInfo(ha_2 userInfo) throws RemoteException;

    void onUserAndMeta(ha_2 userProfile, y9_2 profileMetadata) throws RemoteException;

    void onCreateUser(o9_2 createUserResponse) throws RemoteException;

    void onTokenResponse(pa tokenResponse) throws RemoteException;

    void onError(Status error) throws RemoteException;

    void onSuccess() throws RemoteException;

    void onSignedOut() throws RemoteException;

    void onSessionCode(String sessionCode) throws RemoteException;

    void onNewSession(String s) throws RemoteException;

    void onCredential(EmailPasswordCredential credential) throws RemoteException;

    void onEmailSent(String emailSentFor) throws RemoteException;

    void onStatusWithResult(Status status, EmailPasswordCredential credential) throws RemoteException;

    void onPhoneVerified() throws RemoteException;

    void onProviderData(h9_2 providerDataResponse) throws RemoteException;

    void onAccountInfo(j9_2 accountInfoResponse) throws RemoteException;
}
