/*
 * Reauthenticates with a shared.EmailPasswordCredential wrapped with the tenant ID in a
 * SetAccountInfoRequest. doExecute compares currentUser.j0() with session.d.c, ignoring case, and
 * completes with status 17024 on a mismatch, otherwise with a result built from the session.
 */
package auth.compat;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;

import api.SetAccountInfoRequest;

public final class ReauthenticatePhoneTask extends AuthOperation<Object, h7.b0_2> {
  public final SetAccountInfoRequest request;

  public ReauthenticatePhoneTask(shared.EmailPasswordCredential credential, String tenantId) {
    super(2);
    g3.r_2.i(credential, "credential cannot be null");
    // The flag is cleared on the caller's own credential object, so the change stays visible to
    // whoever passed it in.
    credential.g = false;
    this.request = new SetAccountInfoRequest(credential, tenantId);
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
    h7.h0_2 result = new h7.h0_2(session);
    completed = true;
    callback.complete(result, null);
  }

  @Override
  public final String getOperationName() {
    return "reauthenticateWithPhoneCredentialWithData";
  }
}
