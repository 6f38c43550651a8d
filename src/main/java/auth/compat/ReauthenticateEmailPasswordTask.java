/*
 * Reauthenticates with email and password. The constructor checks both strings and stores them
 * with the tenant ID in a SessionRequest. doExecute completes with status 17024 unless
 * currentUser.j0() equals session.d.c, ignoring case.
 */
package auth.compat;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;

import api.SessionRequest;

public final class ReauthenticateEmailPasswordTask extends AuthOperation<Object, h7.b0_2> {
  public final SessionRequest request;

  public ReauthenticateEmailPasswordTask(String email, String password, String tenantId) {
    super(2);
    g3.r_2.f(email, "email cannot be null or empty");
    g3.r_2.f(password, "password cannot be null or empty");
    // tenantId gets no check and goes into the request as given.
    this.request = new SessionRequest(email, password, tenantId);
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
    if (currentUser.j0().equalsIgnoreCase(session.d.c) == false) {
      final Status err = new Status(17024);
      completed = true;
      callback.complete(null, err);
      return;
    }
    sessionListener.a(tokens, session);
    // The result wraps the same session that sessionListener.a received just before.
    h7.h0_2 result = new h7.h0_2(session);
    completed = true;
    callback.complete(result, null);
  }

  @Override
  public final String getOperationName() {
    return "reauthenticateWithEmailPasswordWithData";
  }
}
