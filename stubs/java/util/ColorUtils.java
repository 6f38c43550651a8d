/*
 * Copies a phone credential's verification id and SMS code into a request.
 */
package util;

import api.CredentialRequest;
import shared.EmailPasswordCredential;

/**
 * Stands in for Firebase Auth's credential conversion helper (firebase-auth is not served by any
 * registry).
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The signInWithPhoneNumber request of a phone credential (verification id + SMS code). */
    public static CredentialRequest toCredentialRequest(EmailPasswordCredential credential) {
        return new CredentialRequest(credential.verificationId, credential.smsCode);
    }
}
