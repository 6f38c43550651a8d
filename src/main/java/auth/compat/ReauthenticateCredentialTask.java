package auth.compat;

import com.google.android.gms.common.api.Status;

import m5.eb;
import m5.j8_2;

public final class ReauthenticateCredentialTask extends AuthOperation<Object, h7.b0_2> {
  public final j8_2 request;

  public ReauthenticateCredentialTask(e7.c_2 credential, String tenantId) {
    super(2);
    g3.r_2.i(credential, "credential cannot be null");
    eb tmp = g3.r_2.u(credential, tenantId);
    // The flag is cleared on this request before wrapping, whatever the caller set.
    tmp.l = false;
    this.request = new j8_2(tmp);
  }

  @Override
  public final v4.i_2<ClientProvider, Object> buildTask() {
    v4.i_2.a_2 outer = v4.i_2.a();
    outer.a = new ReauthenticateCall(this);
    return outer.a();
  }

  @Override
  public final void doExecute() {
    h7.n0_2 session = SessionLookup.lookup(context, clientKey);
    // If the identifier from app.j0() does not match session.d.c, ignoring case, the task ends
    // with status 17024 and the listener is never told.
    if (app.j0().equalsIgnoreCase(session.d.c) == false) {
      final Status err = new Status(17024);
      completed = true;
      callback.complete(null, err);
      return;
    }
    // The listener only ever sees sessions that passed the check above.
    sessionListener.a(key, session);
    h7.n0_2 sess2 = session;
    h7.h0_2 result = new h7.h0_2(sess2);
    completed = true;
    callback.complete(result, null);
  }

  @Override
  public final String getOperationName() {
    return "reauthenticateWithCredentialWithData";
  }
}
