/*
 * Builds an h7.n0_2 from an account answer, passing null as its first argument.
 */
package auth.compat;

import com.google.firebase.FirebaseApp;

import m5.y9_2;

/**
 * The FirebaseUser of an account answer.
 */
public final class SessionLookup {
    private SessionLookup() {
    }

    public static h7.n0_2 lookup(FirebaseApp app, y9_2 account) {
        return new h7.n0_2(null, account);
    }
}
