package e7;

/**
 * Stands in for Firebase Auth's AuthCredential (firebase-auth is not served by any registry): an
 * identity provider's credential, sent to signInWithIdp as a form body.
 */
public abstract class c_2 {
    /** The credential as a VerifyAssertion postBody. */
    public abstract String toPostBody();
}
