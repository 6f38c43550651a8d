/*
 * Forwards auth results to an AuthCallbackWrapper, picking the payload shape by kind. In
 * onSuccess, each kind either casts the result to its expected response type, passes along one
 * field c, or ignores the result entirely. Kinds 1, 2, 3, 4 and 6 call remoteCallbacks directly
 * and log any RemoteException through the wrapper's logger instead of rethrowing it. The other
 * kinds use wrapper methods such as sendResult and sendVerifyResponse. Failures are handled the
 * same for every kind: the message goes through g3.r_2.p into sendFailure.
 */
package auth.compat;

import android.os.RemoteException;
import android.util.Log;

import m5.ha_2;
import m5.o9_2;
import m5.pa;
import m5.sa;
import m5.ua;
import m5.ya;
import m5.za;

public final class ResponseCallback implements ResultCallback {
    public final AuthCallbackWrapper callback;
    // Selects which response type this callback forwards.
    public final int kind;

    /**
     * Every branch stores the same callback. There is no case 0, but default covers it, so any int
     * value is accepted.
     */
    public ResponseCallback(AuthCallbackWrapper callback, int kind) {
        this.kind = kind;
        switch (kind) {
            case 10: {
                this.callback = callback;
                break;
            }
            case 9: {
                this.callback = callback;
                break;
            }
            case 8: {
                this.callback = callback;
                break;
            }
            case 7: {
                this.callback = callback;
                break;
            }
            case 6: {
                this.callback = callback;
                break;
            }
            case 5: {
                this.callback = callback;
                break;
            }
            case 4: {
                this.callback = callback;
                break;
            }
            case 3: {
                this.callback = callback;
                break;
            }
            case 2: {
                this.callback = callback;
                break;
            }
            case 1: {
                this.callback = callback;
                break;
            }
            default: {
                this.callback = callback;
                break;
            }
        }
    }

    @Override
    public final void onFailure(String err) {
        // All branches are identical, so a failure is reported the same way whatever the kind.
        switch (this.kind) {
            case 10: {
                callback.sendFailure(g3.r_2.p(err));
                return;
            }
            case 9: {
                callback.sendFailure(g3.r_2.p(err));
                return;
            }
            case 8: {
                callback.sendFailure(g3.r_2.p(err));
                return;
            }
            case 7: {
                callback.sendFailure(g3.r_2.p(err));
                return;
            }
            case 6: {
                callback.sendFailure(g3.r_2.p(err));
                return;
            }
            case 5: {
                callback.sendFailure(g3.r_2.p(err));
                return;
            }
            case 4: {
                callback.sendFailure(g3.r_2.p(err));
                return;
            }
            case 3: {
                callback.sendFailure(g3.r_2.p(err));
                return;
            }
            case 2: {
                callback.sendFailure(g3.r_2.p(err));
                return;
            }
            case 1: {
                callback.sendFailure(g3.r_2.p(err));
                return;
            }
            default: {
                callback.sendFailure(g3.r_2.p(err));
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // Dispatch by kind, for example: kind 0 casts to za, kind 10 falls to default and casts to
        // ya, and both send only field c. A result of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                this.callback.sendResult(((za) result).c);
                return;
            }
            case 9: {
                // Kinds 9 and 7 share this path and pass the whole pa response rather than a
                // single field.
                this.callback.sendVerifyResponse((pa) result);
                return;
            }
            case 8: {
                // Kind 8 uses the same sendResult path as kinds 0 and default, but it expects an
                // sa result.
                this.callback.sendResult(((sa) result).c);
                return;
            }
            case 7: {
                this.callback.sendVerifyResponse((pa) result);
                return;
            }
            case 6: {
                AuthCallbackWrapper wrapper = this.callback;
                try {
                    // The o9_2 result is passed to the remote callback whole.
                    wrapper.remoteCallbacks.onCreateUser((o9_2) result);
                } catch (RemoteException e) {
                    // The exception is logged and not rethrown, so the caller of onSuccess never
                    // sees the remote failure.
                    Log.e(wrapper.logger.tag, wrapper.logger.format("RemoteException when sending create auth uri response.", new Object[0]), e);
                }
                return;
            }
            case 5: {
                // Kind 5 never reads the result and always reports a null verify response.
                this.callback.sendVerifyResponse(null);
                return;
            }
            case 4: {
                AuthCallbackWrapper wrapper = this.callback;
                try {
                    wrapper.remoteCallbacks.onUserInfo((ha_2) result);
                } catch (RemoteException e) {
                    Log.e(wrapper.logger.tag, wrapper.logger.format("RemoteException when sending token result.", new Object[0]), e);
                }
                return;
            }
            case 3: {
                // Only field c of the ua result reaches onEmailSent.
                String email = ((ua) result).c;
                AuthCallbackWrapper wrapper = this.callback;
                try {
                    wrapper.remoteCallbacks.onEmailSent(email);
                } catch (RemoteException e) {
                    Log.e(wrapper.logger.tag, wrapper.logger.format("RemoteException when sending set account info response.", new Object[0]), e);
                }
                return;
            }
            case 2: {
                AuthCallbackWrapper wrapper = this.callback;
                try {
                    // Kinds 2 and 1 ignore the result entirely and only signal that the operation
                    // completed.
                    wrapper.remoteCallbacks.onSignedOut();
                } catch (RemoteException e) {
                    Log.e(wrapper.logger.tag, wrapper.logger.format("RemoteException when sending email verification response.", new Object[0]), e);
                }
                return;
            }
            case 1: {
                AuthCallbackWrapper wrapper = this.callback;
                try {
                    wrapper.remoteCallbacks.onSuccess();
                } catch (RemoteException e) {
                    Log.e(wrapper.logger.tag, wrapper.logger.format("RemoteException when setting FirebaseUI Version", new Object[0]), e);
                }
                return;
            }
            default: {
                // Kind 10 and any kind not listed above land here, so the result must be a ya.
                this.callback.sendResult(((ya) result).c);
                return;
            }
        }
    }
}
