/*
 * Wraps another callback and passes every call through to it. Calls a, c and d first remove this
 * key from PendingTaskRegistry.
 */
package auth.compat;

public final class CallbackForwarder extends com.google.firebase.auth.c_2.b_2 {
  public final com.google.firebase.auth.c_2.b_2 delegate;
  public final String key;

  public CallbackForwarder(com.google.firebase.auth.c_2.b_2 delegate, String key) {
    this.delegate = delegate;
    this.key = key;
  }

  @Override
  public final void a(String verificationId) {
    PendingTaskRegistry.remove(key);
    delegate.a(verificationId);
  }

  @Override
  public final void b(String verificationId, com.google.firebase.auth.c_2.a_2 token) {
    // Unlike the other three calls, this one leaves the registry entry under key in place.
    delegate.b(verificationId, token);
  }

  @Override
  public final void c(shared.EmailPasswordCredential credential) {
    PendingTaskRegistry.remove(key);
    delegate.c(credential);
  }

  @Override
  public final void d(com.google.firebase.FirebaseException exception) {
    PendingTaskRegistry.remove(key);
    delegate.d(exception);
  }
}
