package auth.compat;

/**
 * Tells the callbacks that code auto-retrieval timed out for the stored verification id.
 */
public final class ProviderIdCallback implements IdentityCallback {

  public final String verificationId;

  public ProviderIdCallback(String verificationId) {
    this.verificationId = verificationId;
  }

  @Override
  public final void apply(com.google.firebase.auth.c_2.b_2 callbacks, Object... args) {
    // Any extra args are ignored. Only verificationId, even null, reaches the callbacks.
    callbacks.a(verificationId);
  }
}
