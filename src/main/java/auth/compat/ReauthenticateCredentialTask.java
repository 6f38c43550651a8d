/*
 * Reauthenticates with a credential. The constructor turns the credential and tenant ID into a
 * SignInLinkRequest, and buildTask wraps a ReauthenticateCall over this task in a TaskApiCall.
 * doExecute compares currentUser.j0() with session.d.c for the session looked up from firebaseApp
 * and account, then completes the callback with either a result or status 17024.
 */
package auth.compat;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;

import api.IdTokenRequest;
import api.SignInLinkRequest;

public final class ReauthenticateCredentialTask extends AuthOperation<Object, h7.b0_2> {
  public final SignInLinkRequest request;

  public ReauthenticateCredentialTask(e7.c_2 credential, String tenantId) {
    super(2);
    g3.r_2.i(credential, "credential cannot be null");
    IdTokenRequest tokenRequest = g3.r_2.u(credential, tenantId);
    tokenRequest.l = false;
    this.request = new SignInLinkRequest(tokenRequest);
  }

  @Override
  public final TaskApiCall<ClientProvider, Object> buildTask() {
    TaskApiCall.Builder<ClientProvider, Object> outer = TaskApiCall.builder();
    outer.run(new ReauthenticateCall(this));
    return outer.build();
  }

  @Override
  public final void doExecute() {
    h7.n0_2 session = SessionLookup.lookup(firebaseApp, account);
    // If the identifier from currentUser.j0() does not match session.d.c, ignoring case, the task
    // ends with status 17024 and the listener is never told.
    if (currentUser.j0().equalsIgnoreCase(session.d.c) == false) {
      final Status err = new Status(17024);
      completed = true;
      callback.complete(null, err);
      return;
    }
    // This is reached only on a match, so sessionListener.a never gets a session for a different
    // identifier, and it runs before the result is delivered.
    sessionListener.a(tokens, session);
    h7.h0_2 result = new h7.h0_2(session);
    // On both paths completed is set before callback.complete, so it already reads true inside the
    // completion.
    completed = true;
    callback.complete(result, null);
  }

  @Override
  public final String getOperationName() {
    return "reauthenticateWithCredentialWithData";
  }
}
