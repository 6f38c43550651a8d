/*
 * Turns a successful token result into a follow-up auth request, chosen by kind. Kinds 0 and 1
 * build a va helper from the token's d value and this.value and hand it to client.setAccountInfo.
 * Kind 2 sends an n9_2 token request through client.dispatcher, and any other kind sends a w9_2
 * request that also carries this.value. In both dispatcher cases the reply goes to a
 * PinDialogViews that wraps this callback. Every failure, whatever the kind, is converted by
 * g3.r_2.p and forwarded to callback.sendFailure.
 */
package auth.compat;

import m5.ha_2;
import m5.n9_2;
import m5.va;
import m5.w9_2;
import v2.PinDialogViews;

public final class ActionCallback implements ResultCallback {
    /**
     * Supplies setAccountInfo for kinds 0 and 1 and its dispatcher for the other kinds.
     */
    public final FirebaseAuthManager client;
    // Selects which request is sent once the token arrives.
    public final int kind;
    /**
     * Given to the va helper for kinds 0 and 1 and put into the w9_2 request for the default kind;
     * kind 2 never reads it.
     */
    public final String value;
    public final AuthCallbackWrapper callback;

    /**
     * Every branch stores the same three arguments, so kind affects only later dispatch and never
     * construction.
     */
    public ActionCallback(FirebaseAuthManager client, String value, AuthCallbackWrapper callback, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.client = client;
                this.value = value;
                this.callback = callback;
                break;
            }
            case 2: {
                this.client = client;
                this.value = value;
                this.callback = callback;
                break;
            }
            case 3: {
                this.client = client;
                this.value = value;
                this.callback = callback;
                break;
            }
            default: {
                this.client = client;
                this.value = value;
                this.callback = callback;
                break;
            }
        }
    }

    @Override
    public final void onFailure(String err) {
        // Each branch is identical, so the failure path does not depend on kind.
        switch (this.kind) {
            case 1: {
                callback.sendFailure(g3.r_2.p(err));
                return;
            }
            case 2: {
                callback.sendFailure(g3.r_2.p(err));
                return;
            }
            case 3: {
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
        // Java matches case labels regardless of where they appear in the source, so kind 0 still
        // reaches case 0 even though default is written above it; kind 3 or any unlisted value
        // goes to default.
        switch (this.kind) {
            case 1: {
                // A result that is not an ha_2 throws ClassCastException here.
                ha_2 tokenResponse = (ha_2) result;
                final String idToken = tokenResponse.d;
                va setAccountInfoUserHelper = new va();
                g3.r_2.e(idToken);
                setAccountInfoUserHelper.c = idToken;
                // Kind 1 passes value through helper.d, while kind 0 below passes it through
                // helper.c; apart from that the two paths are the same.
                setAccountInfoUserHelper.d(this.value);
                // Passes this callback as the last argument, so setAccountInfo receives it
                // together with the original token response.
                this.client.setAccountInfo(this.callback, tokenResponse, setAccountInfoUserHelper, this);
                return;
            }
            case 2: {
                ha_2 tokenResponse = (ha_2) result;
                // The PinDialogViews gets this instance twice and also the token response, so the
                // reply can be routed back to the same callback.
                this.client.dispatcher.sendTokenRequest(new n9_2(tokenResponse.d, 2), new PinDialogViews(this, this, tokenResponse));
                return;
            }
            default: {
                ha_2 tokenResponse = (ha_2) result;
                // The w9_2 request carries both the token and this.value, which is the difference
                // from kind 2.
                this.client.dispatcher.sendTokenValueRequest(new w9_2(tokenResponse.d, this.value, 2), new PinDialogViews(this, this, tokenResponse));
                return;
            }
            case 0: {
                ha_2 tokenResponse = (ha_2) result;
                final String idToken = tokenResponse.d;
                va setAccountInfoUserHelper = new va();
                g3.r_2.e(idToken);
                setAccountInfoUserHelper.c = idToken;
                setAccountInfoUserHelper.c(this.value);
                this.client.setAccountInfo(this.callback, tokenResponse, setAccountInfoUserHelper, this);
                return;
            }
        }
    }
}
