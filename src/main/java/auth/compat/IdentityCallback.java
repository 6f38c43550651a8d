/*
 * args are untyped, so each action and its caller must agree on their order and types.
 */
package auth.compat;

/**
 * An action on a phone verification's callbacks, e.g. telling them of a timeout.
 */
public interface IdentityCallback {
    void apply(com.google.firebase.auth.c_2.b_2 callbacks, Object... args);
}
