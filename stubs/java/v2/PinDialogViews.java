/*
 * The result's tokens replace token for the lookup through owner.client, and a failure message
 * goes unchanged to errors.
 */
package v2;

import auth.compat.ActionCallback;
import auth.compat.ErrorCallback;
import auth.compat.ResultCallback;
import m5.ha_2;
import m5.pa;

/**
 * Stands in for Firebase Auth's account-update answer callback (firebase-auth is not served by
 * any registry): after an update of the account of token, reports the account with the new tokens
 * (or token when none came back) to the ActionCallback's wrapper.
 */
public final class PinDialogViews implements ResultCallback<pa> {
    public final ActionCallback owner;
    public final ErrorCallback errors;
    public final ha_2 token;

    public PinDialogViews(ActionCallback owner, ErrorCallback errors, ha_2 token) {
        this.owner = owner;
        this.errors = errors;
        this.token = token;
    }

    @Override
    public void onSuccess(pa result) {
        ha_2 next = result.idToken == null ? token : new ha_2(result.idToken, result.refreshToken, 3600L);
        owner.client.lookupAndSend(owner.callback, next, errors);
    }

    @Override
    public void onFailure(String message) {
        errors.onFailure(message);
    }
}
