/*
 * Three public constructors funnel one request into a private constructor that keeps it as Object.
 * onSuccess then picks the dispatcher call by the request's runtime type, passing a fresh
 * AuthCallbackTask. onFailure hands the message, through g3.r_2.p, to the wrapper's sendFailure.
 */
package ui;

import api.EmailLinkSignInRequest;
import api.IdTokenRequest;
import auth.compat.AuthCallbackTask;
import auth.compat.AuthCallbackWrapper;
import auth.compat.FirebaseAuthManager;
import auth.compat.ResultCallback;
import credential.EmailCredential;
import credential.OAuthCredential;
import m5.ha_2;

/**
 * Stands in for Firebase Auth's link-under-token callbacks (firebase-auth is not served by any
 * registry): with the fresh id token from FirebaseAuthManager.executeWithId it links an identity
 * provider sign-in (VerifyAssertion request or OAuth credential) or an email link to the account.
 */
public final class PinDialogViews implements ResultCallback<ha_2> {
    public final FirebaseAuthManager<?> manager;
    public final Object request;
    public final AuthCallbackWrapper wrapper;

    public PinDialogViews(FirebaseAuthManager<?> manager, IdTokenRequest request, AuthCallbackWrapper wrapper) {
        this(manager, (Object) request, wrapper);
    }

    public PinDialogViews(FirebaseAuthManager<?> manager, EmailCredential request, AuthCallbackWrapper wrapper) {
        this(manager, (Object) request, wrapper);
    }

    public PinDialogViews(FirebaseAuthManager<?> manager, OAuthCredential request, AuthCallbackWrapper wrapper) {
        this(manager, (Object) request, wrapper);
    }

    private PinDialogViews(FirebaseAuthManager<?> manager, Object request, AuthCallbackWrapper wrapper) {
        this.manager = manager;
        this.request = request;
        this.wrapper = wrapper;
    }

    @Override
    public void onSuccess(ha_2 token) {
        AuthCallbackTask next = new AuthCallbackTask(manager, wrapper, 0);
        if (request instanceof IdTokenRequest) {
            manager.dispatcher.signInWithIdToken(token.d, (IdTokenRequest) request, next);
        } else if (request instanceof EmailCredential) {
            ((EmailCredential) request).idToken = token.d;
            manager.dispatcher.signInWithEmailLink(new EmailLinkSignInRequest((EmailCredential) request, null), next);
        } else {
            OAuthCredential oauth = (OAuthCredential) request;
            String body = (oauth.idToken != null ? "id_token=" + oauth.idToken : "access_token=" + oauth.accessToken)
                    + "&providerId=" + oauth.providerId;
            manager.dispatcher.signInWithIdToken(token.d, new IdTokenRequest("http://localhost", body, null), next);
        }
    }

    @Override
    public void onFailure(String message) {
        wrapper.sendFailure(g3.r_2.p(message));
    }
}
