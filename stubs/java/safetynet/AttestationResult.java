package safetynet;

/**
 * Stands in for SafetyNetApi.AttestationResponse of play-services-safetynet (not served by the
 * registries this build uses): the signed attestation (JWS).
 */
public class AttestationResult {
    private final String jwsResult;

    public AttestationResult(String jwsResult) {
        this.jwsResult = jwsResult;
    }

    public String getJwsResult() {
        return jwsResult;
    }
}
