/*
 * Chains dispatcher calls for flows that take more than one step. Sign-ins and token results end
 * in lookupAndSend, which reads the user and sends the tokens and the first user to the
 * AuthCallbackWrapper. Account updates run lookup, then update, then lookupAndSend again. Failures
 * travel through the ErrorCallback passed along, which AuthCallbackTask supplies for sign-ins.
 */
package auth.compat;

import api.AccountRequest;
import api.EmailLinkSignInRequest;
import authapi.PhoneSignInRequest;
import m5.ha_2;
import m5.pa;
import m5.va;
import m5.y9_2;

/**
 * Runs operations that take more than one backend call: with a (possibly refreshed) id token,
 * or followed by a lookup of the user. dispatcher sends the single calls.
 */
public class FirebaseAuthManager<D extends RequestDispatcher> {
    public final D dispatcher;
    public final ProviderVersionChecker checker;

    public FirebaseAuthManager(D dispatcher, ProviderVersionChecker checker) {
        this.dispatcher = dispatcher;
        this.checker = checker;
    }

    @SuppressWarnings("unchecked")
    public FirebaseAuthManager(String apiKey, AuthConfig config) {
        // The unchecked cast is valid only when ApiClient is a D.
        this((D) new ApiClient(config.context, apiKey, config.version),
                new ProviderVersionChecker(ConfigResolver.INSTANCE, config.version));
    }

    /**
     * Hands callback the GetTokenResponse of token: a serialized one (ha_2.toString) is refreshed
     * through the secure token service once expired; a bare id token is used as it is.
     */
    public void executeWithId(String token, ResultCallback callback) {
        ha_2 current = ha_2.parse(token);
        // An expired token without a refresh token is still passed on as it is; only an expired
        // token that also has a refresh token triggers the secure-token call.
        if (current.isExpired() && current.refreshToken != null) {
            dispatcher.refreshToken(new api.UserQueryRequest(current.refreshToken), callback);
        } else {
            callback.onSuccess(current);
        }
    }

    public void executeEmailLinkSignIn(EmailLinkSignInRequest request, AuthCallbackWrapper wrapper) {
        dispatcher.signInWithEmailLink(request, new AuthCallbackTask(this, wrapper, 0));
    }

    public void executeAccount(AccountRequest request, AuthCallbackWrapper wrapper) {
        dispatcher.sendAccountEmail(request, new ResponseCallback(wrapper, 5));
    }

    /** Updates the account of token with the values in va, after reading its current state. */
    public void setAccountInfo(AuthCallbackWrapper wrapper, ha_2 token, va values, ErrorCallback errors) {
        dispatcher.lookup(token.d, new UserRetrievalCallback(this, errors, wrapper, token, values));
    }

    /** Sends the update for user and reports the refreshed tokens and the updated user. */
    public void processUser(final AuthCallbackWrapper wrapper, final ha_2 token, final y9_2 user, va values, final ErrorCallback errors) {
        // Copies token.d into values.c, which update sends as idToken, so the update applies to
        // this user.
        values.c = token.d;
        dispatcher.update(values, new ResultCallback<pa>() {
            @Override
            public void onSuccess(pa result) {
                // If the update response holds a new idToken, the tokens are rebuilt with expiry
                // 3600, the same default that token() uses. Otherwise the old tokens are kept.
                ha_2 next = result.idToken == null ? token : new ha_2(result.idToken, result.refreshToken, 3600L);
                lookupAndSend(wrapper, next, errors);
            }

            @Override
            public void onFailure(String message) {
                errors.onFailure(message);
            }
        });
    }

    /** Looks up the user of token and sends both to wrapper. */
    public void lookupAndSend(final AuthCallbackWrapper wrapper, final ha_2 token, final ErrorCallback errors) {
        dispatcher.lookup(token.d, new ResultCallback<m5.x9_2>() {
            @Override
            public void onSuccess(m5.x9_2 result) {
                // A missing or empty users list is reported as USER_NOT_FOUND instead of sending a
                // null user; otherwise only the first user is sent.
                if (result.c.c == null || result.c.c.isEmpty()) {
                    errors.onFailure("USER_NOT_FOUND");
                    return;
                }
                wrapper.sendUserAndMeta(token, result.c.c.get(0));
            }

            @Override
            public void onFailure(String message) {
                errors.onFailure(message);
            }
        });
    }

    public void signInWithPhone(PhoneSignInRequest request, AuthCallbackWrapper wrapper) {
        // tenantId is null here, so json leaves it out of the mfaSignIn:finalize body.
        dispatcher.send(null, request, new AuthCallbackTask(this, wrapper, 1));
    }
}
