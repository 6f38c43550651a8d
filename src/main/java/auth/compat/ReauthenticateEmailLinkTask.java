/*
 * Reauthenticates with an email-link credential wrapped in an EmailCredentialRequest. buildTask
 * and doExecute work as in the other reauthenticate tasks: the task ends with status 17024 when
 * currentUser.j0() differs from session.d.c, ignoring case, and otherwise with an h7.h0_2 built
 * from the session.
 */
package auth.compat;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;

import api.EmailCredentialRequest;

public final class ReauthenticateEmailLinkTask extends AuthOperation<Object, h7.b0_2> {
  public final EmailCredentialRequest request;

  /**
   * Only null is rejected here; the credential is wrapped as given.
   */
  public ReauthenticateEmailLinkTask(credential.EmailCredential credential) {
    super(2);
    g3.r_2.i(credential, "credential cannot be null or empty");
    this.request = new EmailCredentialRequest(credential);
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
    // Case is ignored, so ABC and abc count as the same identifier; on a mismatch sessionListener
    // is never called.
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
    return "reauthenticateWithEmailLinkWithData";
  }
}
