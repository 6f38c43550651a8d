/*
 * Declares the service operations as one-way calls: each returns void and answers later through
 * the FirebaseAuthCallbacks passed in. Several names are overloaded with different request types,
 * so the declared type of the request argument decides which transaction runs.
 */
package auth.compat;

import android.os.IInterface;
import android.os.RemoteException;

import api.AuthTokenRequest;
import api.EmailCredentialRequest;
import api.EmailRequest;
import api.IdTokenRequest;
import api.IdpRequest;
import api.PhoneSignInRequest;
import api.ReloadRequest;
import api.SessionRequest;
import api.SetAccountInfoRequest;
import api.SignInLinkRequest;
import api.SignInWithProviderRequest;
import api.UserInfoRequest;
import api.VerifyCustomTokenRequest;
import credential.EmailCredential;
import shared.EmailPasswordCredential;

/**
 * The auth service binder interface (descriptor com.google.firebase.auth.api.internal.IFirebaseAuthService):
 * the operations AuthServiceProxy sends and FallbackAuthImpl carries out, one per transaction code.
 */
public interface FirebaseAuthService extends IInterface {
    void sendSignInLinkToEmail(IdTokenRequest request, FirebaseAuthCallbacks callbacks) throws RemoteException;

    /**
     * Takes the values as raw strings; the EmailRequest overload below is a separate transaction.
     */
    void signInWithEmailAndPassword(String email, String password, String idToken, FirebaseAuthCallbacks callbacks) throws RemoteException;

    void signInWithPhoneCredential(String idToken, IdTokenRequest request, FirebaseAuthCallbacks callbacks) throws RemoteException;

    void signInWithPasswordAndLink(String email, String password, FirebaseAuthCallbacks callbacks) throws RemoteException;

    void signInWithEmailRequest(String identifier, FirebaseAuthCallbacks callbacks) throws RemoteException;

    void sendSignInLinkToEmail(SignInLinkRequest request, FirebaseAuthCallbacks callbacks) throws RemoteException;

    void signInWithPasswordAndLink(SessionRequest request, FirebaseAuthCallbacks callbacks) throws RemoteException;

    void signInWithEmailAndPassword(EmailRequest request, FirebaseAuthCallbacks callbacks) throws RemoteException;

    void signInWithPhoneCredential(IdpRequest request, FirebaseAuthCallbacks callbacks) throws RemoteException;

    void signInWithEmailCredential(EmailCredential credential, FirebaseAuthCallbacks callbacks) throws RemoteException;

    void signInWithOAuthRequest(SignInWithProviderRequest request, FirebaseAuthCallbacks callbacks) throws RemoteException;

    /**
     * ReauthenticateCall sends a PhoneVerificationOperation's AuthTokenRequest through this
     * overload; the VerifyCustomTokenRequest overload below is a separate transaction.
     */
    void signInWithIdpCredential(AuthTokenRequest request, FirebaseAuthCallbacks callbacks) throws RemoteException;

    void signInWithIdpCredential(VerifyCustomTokenRequest request, FirebaseAuthCallbacks callbacks) throws RemoteException;

    void signInWithEmailRequest(UserInfoRequest request, FirebaseAuthCallbacks callbacks) throws RemoteException;

    /**
     * This name has no overload, so ReauthenticateCall's request for a ReauthenticatePhoneTask
     * always lands here.
     */
    void signInWithCustomToken(SetAccountInfoRequest request, FirebaseAuthCallbacks callbacks) throws RemoteException;

    void verifyPhoneNumber(PhoneSignInRequest request, FirebaseAuthCallbacks callbacks) throws RemoteException;

    void signInWithOAuthCredential(EmailPasswordCredential credential, FirebaseAuthCallbacks callbacks) throws RemoteException;

    /**
     * Shares its name with the PhoneSignInRequest overload above; only a ReloadRequest argument
     * selects this one.
     */
    void verifyPhoneNumber(ReloadRequest request, FirebaseAuthCallbacks callbacks) throws RemoteException;

    void signInWithEmailCredential(EmailCredentialRequest request, FirebaseAuthCallbacks callbacks) throws RemoteException;

    /**
     * The extra idToken argument separates this from the single-credential overload above.
     */
    void signInWithOAuthRequest(String idToken, EmailPasswordCredential credential, FirebaseAuthCallbacks callbacks) throws RemoteException;
}
