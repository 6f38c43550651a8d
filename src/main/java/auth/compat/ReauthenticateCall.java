/*
 * Runs with the connected client and the task's completion source. It first stores a Callback over
 * that source in the operation. It then picks the service method by the operation's runtime type
 * and passes the operation's own listener.
 */
package auth.compat;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Runs an AuthOperation against the auth service of the connected client: sends the operation's
 * request with the operation's callbacks; its task completes from those callbacks.
 */
public final class ReauthenticateCall implements RemoteCall<ClientProvider, TaskCompletionSource<Object>> {
    public final AuthOperation<?, ?> operation;

    public ReauthenticateCall(AuthOperation<?, ?> operation) {
        this.operation = operation;
    }

    @Override
    public void accept(ClientProvider client, TaskCompletionSource<Object> source) throws RemoteException {
        // Must come before the service call, because an error answer goes to operation.callback
        // and would otherwise find it unset.
        operation.callback = new AuthOperation.Callback(source);
        FirebaseAuthService service = client.getService();
        FirebaseAuthCallbacks callbacks = operation.callbacks;
        if (operation instanceof ReauthenticateCredentialTask) {
            service.sendSignInLinkToEmail(((ReauthenticateCredentialTask) operation).request, callbacks);
        } else if (operation instanceof ReauthenticatePhoneTask) {
            service.signInWithCustomToken(((ReauthenticatePhoneTask) operation).request, callbacks);
        } else if (operation instanceof PhoneVerificationOperation) {
            service.signInWithIdpCredential(((PhoneVerificationOperation) operation).request, callbacks);
        } else if (operation instanceof ReauthenticateEmailLinkTask) {
            service.signInWithEmailCredential(((ReauthenticateEmailLinkTask) operation).request, callbacks);
        } else {
            // Every operation not matched above must be a ReauthenticateEmailPasswordTask, or this
            // cast throws ClassCastException.
            service.signInWithPasswordAndLink(((ReauthenticateEmailPasswordTask) operation).request, callbacks);
        }
    }
}
