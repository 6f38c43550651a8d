package api;

/** Stands in for Firebase Auth's MFA sign-in start request (outgoing) model (firebase-auth is not served by any registry). */
public class PhoneVerificationRequest {
    public String providerId;
    public String idToken;
    public String enrollmentId;
    public String phoneNumber;
    public String sessionInfo;
    public String recaptchaToken;
    public String summaryId;
    public TokenHolder tokenHolder;

    public PhoneVerificationRequest(String providerId, String idToken, String enrollmentId, String phoneNumber, String sessionInfo, String recaptchaToken, String summaryId) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.enrollmentId = enrollmentId;
        this.phoneNumber = phoneNumber;
        this.sessionInfo = sessionInfo;
        this.recaptchaToken = recaptchaToken;
        this.summaryId = summaryId;
    }
}
