package auth.compat;

/**
 * Passes the stored provider id to the given target.
 */
public final class ProviderIdCallback implements IdentityCallback {

  public final String providerId;

  public ProviderIdCallback(String providerId) {
    this.providerId = providerId;
  }

  @Override
  public final void apply(com.google.firebase.auth.c_2.b_2 builder, Object... args) {
    // Any extra args are ignored. Only providerId, even null, reaches the builder.
    builder.a(providerId);
  }
}
