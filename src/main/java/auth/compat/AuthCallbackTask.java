/*
 * Completes a dispatcher call made by FirebaseAuthManager. A token result starts a user lookup
 * whose outcome reaches the wrapper, and any other result is reported as a bare success. A failure
 * message goes back to the caller as a failure status.
 */
package auth.compat;

import m5.ha_2;

/**
 * Finishes an operation whose answer is a token: looks up the signed-in user and sends tokens and
 * user to the wrapper (sign-ins of kinds 0, 1, 6, 9; kinds 2, 3, 10 run on a fresh token). The
 * other kinds (4, 5, 8) only report success.
 */
public final class AuthCallbackTask implements ResultCallback<Object> {
    public final FirebaseAuthManager<?> manager;
    public final AuthCallbackWrapper wrapper;
    public final int kind;

    public AuthCallbackTask(FirebaseAuthManager<?> manager, AuthCallbackWrapper wrapper, int kind) {
        this.manager = manager;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof ha_2) {
            // Passing this as the ErrorCallback routes lookup failures, including USER_NOT_FOUND,
            // back through onFailure below.
            manager.lookupAndSend(wrapper, (ha_2) result, this);
            return;
        }
        try {
            // A result that is not a token carries nothing to forward, so the caller is only told
            // that the call succeeded.
            wrapper.remoteCallbacks.onSuccess();
        } catch (android.os.RemoteException e) {
            android.util.Log.e(wrapper.logger.tag, wrapper.logger.format("RemoteException when sending result.", new Object[0]), e);
        }
    }

    @Override
    public void onFailure(String message) {
        wrapper.sendFailure(g3.r_2.p(message));
    }
}
