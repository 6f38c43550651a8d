package authapi;

/**
 * Stands in for Firebase Auth's SafetyNet attestation claims (firebase-auth is not served by any
 * registry).
 */
public class AttestationResponse {
    public boolean basicIntegrity;
    public Object advice;
}
