package h7;

/**
 * Stands in for Firebase Auth's user-update listener (firebase-auth is not served by any
 * registry): told when an operation produced a (re)signed-in user and its tokens.
 */
public interface b0_2 {
    void a(m5.ha_2 token, n0_2 user);
}
