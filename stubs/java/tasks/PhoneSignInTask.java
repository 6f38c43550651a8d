package tasks;

import api.CredentialRequest;
import auth.compat.AuthCallbackTask;
import auth.compat.AuthCallbackWrapper;
import auth.compat.FirebaseAuthManager;
import auth.compat.ResultCallback;
import m5.ha_2;
import m5.va;
import phone.PhoneCredentialRequest;

/**
 * Stands in for Firebase Auth's token-bound operations (firebase-auth is not served by any
 * registry). As a callback of FirebaseAuthManager.executeWithId it runs, with the fresh id token,
 * a phone credential link, an email/password link or an MFA enrolment finalize. Built with
 * (idToken, providerId, tenantId) or (tenantId) it is the request of an unlink-provider or a
 * project-config call.
 */
public final class PhoneSignInTask implements ResultCallback<ha_2> {
    public FirebaseAuthManager<?> manager;
    public AuthCallbackWrapper wrapper;
    public CredentialRequest credentialRequest;
    public PhoneCredentialRequest enrollment;
    public String email;
    public String password;
    public String idToken;
    public String providerId;
    public String tenantId;

    public PhoneSignInTask(FirebaseAuthManager<?> manager, CredentialRequest credentialRequest, AuthCallbackWrapper wrapper) {
        this.manager = manager;
        this.credentialRequest = credentialRequest;
        this.wrapper = wrapper;
    }

    public PhoneSignInTask(FirebaseAuthManager<?> manager, PhoneCredentialRequest enrollment, AuthCallbackWrapper wrapper) {
        this.manager = manager;
        this.enrollment = enrollment;
        this.wrapper = wrapper;
    }

    public PhoneSignInTask(FirebaseAuthManager<?> manager, String email, String password, AuthCallbackWrapper wrapper) {
        this.manager = manager;
        this.email = email;
        this.password = password;
        this.wrapper = wrapper;
    }

    public PhoneSignInTask(String idToken, String providerId, String tenantId) {
        this.idToken = idToken;
        this.providerId = providerId;
        this.tenantId = tenantId;
    }

    public PhoneSignInTask(String tenantId) {
        this.tenantId = tenantId;
    }

    @Override
    public void onSuccess(ha_2 token) {
        if (credentialRequest != null) {
            manager.dispatcher.signInWithCredential(token.d, credentialRequest, new AuthCallbackTask(manager, wrapper, 9));
        } else if (enrollment != null) {
            enrollment.idToken = token.d;
            manager.dispatcher.finishEnrollment(enrollment, new AuthCallbackTask(manager, wrapper, 9));
        } else {
            va values = new va();
            values.c(email);
            values.d(password);
            manager.setAccountInfo(wrapper, token, values, this);
        }
    }

    @Override
    public void onFailure(String message) {
        wrapper.sendFailure(g3.r_2.p(message));
    }
}
