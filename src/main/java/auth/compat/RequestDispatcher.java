/*
 * Builds each REST body with json, which drops null values, so optional request fields are simply
 * missing from the body. Each call pairs a method path with a parser, and a subclass's post does
 * the transport and answers the ResultCallback. Shared parsers turn token responses into ha_2
 * through token, account updates into pa through account, and lookups into x9_2 through users. The
 * MFA start calls read their session with mfaSession.
 */
package auth.compat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import api.AccountRequest;
import api.AuthTokenRequest;
import api.CredentialPayload;
import api.CredentialRequest;
import api.EmailLinkSignInRequest;
import api.IdTokenRequest;
import api.PasswordSignInRequest;
import api.PhoneVerificationRequest;
import api.SendCodeRequest;
import api.UserQueryRequest;
import m5.ha_2;
import m5.n9_2;
import m5.o9_2;
import m5.pa;
import m5.sa;
import m5.ua;
import m5.va;
import m5.w9_2;
import m5.x9_2;
import m5.y9_2;
import m5.ya;
import m5.za;
import phone.PhoneCredentialRequest;
import tasks.PhoneSignInTask;

/**
 * The single backend calls of the auth layer, one Identity Toolkit REST method each (accounts:*
 * of v1, mfaEnrollment / mfaSignIn of v2, and the secure token service). Each builds the JSON
 * body, and the response is parsed into its model and handed to the callback; a backend error
 * goes to onFailure with its message (e.g. "INVALID_CODE"). post does the transport.
 */
public abstract class RequestDispatcher {

    /** A response parser. */
    public interface Parser {
        /**
         * May throw JSONException when a required key is missing, as getString does in
         * sendVerificationCode's parser.
         */
        Object parse(JSONObject json) throws JSONException;
    }

    /**
     * Sends body to method ("accounts:sendVerificationCode", "v2/mfaSignIn:start",
     * "token" for the secure token service; a null body is a GET) and answers callback with
     * parser's result.
     */
    public abstract void post(String method, JSONObject body, Parser parser, ResultCallback callback);

    /**
     * pairs alternate a String key and its value, so the length must be even. A null value skips
     * its key, e.g. json("a", 1, "b", null) gives {"a":1}.
     */
    static JSONObject json(Object... pairs) {
        JSONObject body = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                if (pairs[i + 1] != null) {
                    body.put((String) pairs[i], pairs[i + 1]);
                }
            }
        } catch (JSONException e) {
            // Rethrown unchecked, since put fails only on input JSONObject rejects, such as a
            // non-finite double.
            throw new IllegalArgumentException(e);
        }
        return body;
    }

    static ha_2 token(JSONObject r) {
        // Accepts both the camelCase keys of the accounts methods and the snake_case keys of the
        // token endpoint. For example, {"id_token":"a","refresh_token":"b","expires_in":"7200"}
        // gives ha_2("a","b",7200). A missing expiry defaults to 3600 and a missing refresh token
        // to null.
        return new ha_2(r.optString("idToken", r.optString("id_token")), r.optString("refreshToken", r.optString("refresh_token", null)),
                Long.parseLong(r.optString("expiresIn", r.optString("expires_in", "3600"))));
    }

    static pa account(JSONObject r) {
        pa result = new pa();
        // Missing keys become null rather than empty strings, so processUser can test idToken ==
        // null to keep its old tokens.
        result.localId = r.optString("localId", null);
        result.email = r.optString("email", null);
        result.idToken = r.optString("idToken", null);
        result.refreshToken = r.optString("refreshToken", null);
        return result;
    }

    static x9_2 users(JSONObject r) {
        x9_2 result = new x9_2();
        // The list is always created, so a response without users yields an empty list, which
        // lookupAndSend reports as USER_NOT_FOUND.
        result.c = new x9_2.Users();
        result.c.c = new ArrayList<>();
        JSONArray list = r.optJSONArray("users");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject u = list.optJSONObject(i);
            y9_2 user = new y9_2();
            user.localId = u.optString("localId", null);
            user.phoneNumber = u.optString("phoneNumber", null);
            user.email = u.optString("email", null);
            user.displayName = u.optString("displayName", null);
            // Missing timestamps become 0; a non-numeric string would throw NumberFormatException.
            user.createdAt = Long.parseLong(u.optString("createdAt", "0"));
            user.lastLoginAt = Long.parseLong(u.optString("lastLoginAt", "0"));
            result.c.c.add(user);
        }
        return result;
    }

    static String mfaSession(JSONObject r, String key) {
        JSONObject info = r.optJSONObject(key);
        // Returns null when the key is absent, e.g. mfaSession(r, "phoneSessionInfo") on {}
        // returns null.
        return info == null ? null : info.optString("sessionInfo", null);
    }

    public void sendVerificationCode(AuthTokenRequest request, ResultCallback callback) {
        // request.sessionId is sent as phoneNumber. autoRetrievalInfo is left out when tokenHolder
        // is null, because json drops null values.
        post("accounts:sendVerificationCode", json("phoneNumber", request.sessionId, "recaptchaToken", request.recaptchaToken,
                "autoRetrievalInfo", request.tokenHolder == null ? null : json("appSignatureHash", request.tokenHolder.appHash)),
                r -> new sa(r.getString("sessionInfo")), callback);
    }

    public void signInWithCredential(String idToken, CredentialRequest request, ResultCallback callback) {
        post("accounts:signInWithPhoneNumber", json("idToken", idToken, "sessionInfo", request.sessionInfo, "code", request.code,
                "phoneNumber", request.phoneNumber), RequestDispatcher::token, callback);
    }

    public void refreshToken(UserQueryRequest request, ResultCallback callback) {
        // Goes to the secure token service with snake_case fields, and token() reads the
        // snake_case reply.
        post("token", json("grant_type", "refresh_token", "refresh_token", request.value), RequestDispatcher::token, callback);
    }

    public void sendEmailVerification(UserQueryRequest request, ResultCallback callback) {
        post("accounts:sendOobCode", json("requestType", "VERIFY_EMAIL", "idToken", request.value), r -> new ua(r.optString("email")), callback);
    }

    public void setAccountInfo(CredentialPayload payload, ResultCallback callback) {
        // Only non-null payload fields are sent; returnSecureToken true asks for new tokens in the
        // reply, which account reads.
        post("accounts:update", json("idToken", payload.idToken, "email", payload.email, "tenantId", payload.tenantId,
                "returnSecureToken", true), RequestDispatcher::account, callback);
    }

    public void createAuthUri(CredentialPayload payload, ResultCallback callback) {
        // payload.idToken is sent as identifier with a fixed continueUri. The response key
        // signinMethods, in lower case, fills signInMethods; a missing list leaves it empty.
        post("accounts:createAuthUri", json("identifier", payload.idToken, "continueUri", "http://localhost"), r -> {
            o9_2 result = new o9_2();
            result.registered = r.optBoolean("registered");
            result.providerId = r.optString("providerId", null);
            result.signInMethods = new ArrayList<>();
            JSONArray methods = r.optJSONArray("signinMethods");
            for (int i = 0; methods != null && i < methods.length(); i++) {
                result.signInMethods.add(methods.getString(i));
            }
            return result;
        }, callback);
    }

    public void update(va values, ResultCallback callback) {
        // values.c must hold the id token, as processUser sets it. Null fields, such as an
        // unchanged password, are left out of the body.
        post("accounts:update", json("idToken", values.c, "email", values.email, "password", values.password,
                "displayName", values.displayName, "returnSecureToken", true), RequestDispatcher::account, callback);
    }

    public void sendTokenRequest(n9_2 request, ResultCallback callback) {
        // Always unlinks the password provider, whatever else request holds.
        post("accounts:update", json("idToken", request.idToken, "deleteProvider", new JSONArray().put("password"),
                "returnSecureToken", true), RequestDispatcher::account, callback);
    }

    public void sendTokenValueRequest(w9_2 request, ResultCallback callback) {
        post("accounts:update", json("idToken", request.idToken, "email", request.value, "returnSecureToken", true),
                RequestDispatcher::account, callback);
    }

    public void runTask(PhoneSignInTask task, ResultCallback callback) {
        if (task.providerId == null) {
            // With no providerId, a body-less call to projects is made and its raw JSON is
            // returned unparsed.
            post("projects", null, r -> r, callback);
        } else {
            // Unlinks task.providerId from the account of task.idToken.
            post("accounts:update", json("idToken", task.idToken, "deleteProvider", new JSONArray().put(task.providerId),
                    "returnSecureToken", true), RequestDispatcher::account, callback);
        }
    }

    public void sendAccountEmail(AccountRequest request, ResultCallback callback) {
        // Indexed by requestType: 1 gives PASSWORD_RESET, 4 VERIFY_EMAIL, 6 EMAIL_SIGNIN and 7
        // VERIFY_AND_CHANGE_EMAIL. Indexes 0, 2, 3 and 5, and values of 8 or more, give null,
        // which json then omits.
        String[] types = {null, "PASSWORD_RESET", null, null, "VERIFY_EMAIL", null, "EMAIL_SIGNIN", "VERIFY_AND_CHANGE_EMAIL"};
        // continueUrl is left out when settings is null.
        post("accounts:sendOobCode", json("requestType", request.requestType < types.length ? types[request.requestType] : null,
                "idToken", request.idToken, "email", request.email, "tenantId", request.tenantId,
                "continueUrl", request.settings == null ? null : request.settings.url), r -> new ua(r.optString("email")), callback);
    }

    public void sendCode(SendCodeRequest request, ResultCallback callback) {
        // Always requests a password reset, independent of any type in request.
        post("accounts:sendOobCode", json("requestType", "PASSWORD_RESET", "email", request.email, "tenantId", request.tenantId),
                r -> new ua(r.optString("email")), callback);
    }

    public void deleteAccount(String idToken, ResultCallback callback) {
        // The parser hands back the raw response JSON.
        post("accounts:delete", json("idToken", idToken), r -> r, callback);
    }

    public void lookup(String idToken, ResultCallback callback) {
        // Parsed by users; FirebaseAuthManager uses only the first entry.
        post("accounts:lookup", json("idToken", idToken), RequestDispatcher::users, callback);
    }

    public void signInWithIdToken(String idToken, IdTokenRequest request, ResultCallback callback) {
        // A null idToken is left out of the body.
        post("accounts:signInWithIdp", json("idToken", idToken, "requestUri", request.requestUri, "postBody", request.postBody,
                "tenantId", request.tenantId, "returnSecureToken", true), RequestDispatcher::token, callback);
    }

    public void signInWithPassword(String idToken, PasswordSignInRequest request, ResultCallback callback) {
        post("accounts:signInWithPassword", json("email", request.email, "password", request.password, "tenantId", request.tenantId,
                "returnSecureToken", true), RequestDispatcher::token, callback);
    }

    public void signInWithEmailLink(EmailLinkSignInRequest request, ResultCallback callback) {
        // All fields except tenantId come from request.credential; its link is sent as oobCode.
        post("accounts:signInWithEmailLink", json("email", request.credential.email, "oobCode", request.credential.link,
                "idToken", request.credential.idToken, "tenantId", request.tenantId), RequestDispatcher::token, callback);
    }

    public void sendPhoneVerification(PhoneCredentialRequest request, ResultCallback callback) {
        // Nested json builds phoneEnrollmentInfo. The session is read from
        // phoneSessionInfo.sessionInfo and may be null.
        post("v2/accounts/mfaEnrollment:start", json("idToken", request.idToken, "phoneEnrollmentInfo", json("phoneNumber",
                request.phoneNumber, "recaptchaToken", request.recaptchaToken)), r -> new ya(mfaSession(r, "phoneSessionInfo")), callback);
    }

    public void verifyPhone(PhoneVerificationRequest request, ResultCallback callback) {
        // request.sessionInfo is sent as mfaPendingCredential, and the response session comes from
        // phoneResponseInfo.
        post("v2/accounts/mfaSignIn:start", json("mfaPendingCredential", request.sessionInfo, "mfaEnrollmentId", request.enrollmentId,
                "phoneSignInInfo", json("phoneNumber", request.phoneNumber, "recaptchaToken", request.recaptchaToken)),
                r -> new za(mfaSession(r, "phoneResponseInfo")), callback);
    }

    /** Finishes a second-factor enrolment (mfaEnrollment:finalize) with the SMS code. */
    public void finishEnrollment(PhoneCredentialRequest request, ResultCallback callback) {
        // Both finalize calls return tokens, which token parses.
        post("v2/accounts/mfaEnrollment:finalize", json("idToken", request.idToken, "displayName", request.displayName,
                "phoneVerificationInfo", json("sessionInfo", request.sessionInfo, "code", request.code)), RequestDispatcher::token, callback);
    }

    /** Finishes a second-factor sign-in (mfaSignIn:finalize) with the SMS code. */
    public void send(String tenantId, authapi.PhoneSignInRequest request, ResultCallback callback) {
        post("v2/accounts/mfaSignIn:finalize", json("mfaPendingCredential", request.pendingCredential, "tenantId", tenantId,
                "phoneVerificationInfo", json("sessionInfo", request.sessionInfo, "code", request.code)), RequestDispatcher::token, callback);
    }
}
