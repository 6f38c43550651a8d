package auth.compat;

import com.google.android.gms.common.api.Status;

import m5.p8_2;

public final class ReauthenticateEmailLinkTask extends AuthOperation<Object, h7.b0_2> {
  public final p8_2 request;

  /**
   * Only null is rejected here; the options are wrapped as given.
   */
  public ReauthenticateEmailLinkTask(e7.d_2 options) {
    super(2);
    g3.r_2.i(options, "credential cannot be null or empty");
    this.request = new p8_2(options);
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
    // A session for a different identifier ends with status 17024 and skips the listener.
    if (app.j0().equalsIgnoreCase(session.d.c) == false) {
      final Status err = new Status(17024);
      completed = true;
      callback.complete(null, err);
      return;
    }
    sessionListener.a(key, session);
    h7.n0_2 sess2 = session;
    h7.h0_2 result = new h7.h0_2(sess2);
    completed = true;
    callback.complete(result, null);
  }

  @Override
  public final String getOperationName() {
    return "reauthenticateWithEmailLinkWithData";
  }
}
