package phone;

/** Stands in for Firebase Auth's MFA enrolment request (start and finalize) model (firebase-auth is not served by any registry). */
public class PhoneCredentialRequest {
    public String providerId;
    public String idToken;
    public String phoneNumber;
    public String sessionInfo;
    public String recaptchaToken;
    public String summaryId;
    public String code;
    public String displayName;
    public api.TokenHolder tokenHolder;

    public PhoneCredentialRequest(String idToken, String providerId, String phoneNumber, String sessionInfo, String recaptchaToken, String summaryId) {
        this.idToken = idToken;
        this.providerId = providerId;
        this.phoneNumber = phoneNumber;
        this.sessionInfo = sessionInfo;
        this.recaptchaToken = recaptchaToken;
        this.summaryId = summaryId;
    }

    public PhoneCredentialRequest(String providerId, String idToken, String sessionInfo, String code, String displayName) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.sessionInfo = sessionInfo;
        this.code = code;
        this.displayName = displayName;
    }
}
