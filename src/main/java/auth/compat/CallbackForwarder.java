package auth.compat;

/**
 * Wraps callbacks and drops the pending entry for key before passing on each event except b.
 */
public final class CallbackForwarder extends com.google.firebase.auth.c_2.b_2 {
  public final com.google.firebase.auth.c_2.b_2 delegate;
  public final String key;

  public CallbackForwarder(com.google.firebase.auth.c_2.b_2 delegate, String delegateKey) {
    this.delegate = delegate;
    this.key = delegateKey;
  }

  @Override
  public final void a(String provider) {
    PendingTaskRegistry.remove(key);
    delegate.a(provider);
  }

  @Override
  public final void b(String provider, com.google.firebase.auth.c_2.a_2 token) {
    delegate.b(provider, token);
  }

  @Override
  public final void c(shared.EmailPasswordCredential verResp) {
    PendingTaskRegistry.remove(key);
    delegate.c(verResp);
  }

  @Override
  public final void d(com.google.firebase.FirebaseException multiFactorInfo) {
    PendingTaskRegistry.remove(key);
    delegate.d(multiFactorInfo);
  }
}
