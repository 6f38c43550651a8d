package api;

/** Stands in for Firebase Auth's MFA sign-in start request model (firebase-auth is not served by any registry). */
public class PhoneSignInRequest extends ParcelModel {
    public static final Creator<PhoneSignInRequest> CREATOR = new ModelCreator<>(PhoneSignInRequest.class);
    public com.google.firebase.auth.d_2 phoneInfo;
    public long timeoutInSeconds;
    public boolean forceResending;
    public boolean autoRetrievalEnabled;
    public String idToken;
    public String sessionInfo;
    public String recaptchaToken;
    public String summaryId;

    public PhoneSignInRequest(com.google.firebase.auth.d_2 phoneInfo, String sessionInfo, long timeoutInSeconds) {
        this.phoneInfo = phoneInfo;
        this.sessionInfo = sessionInfo;
        this.timeoutInSeconds = timeoutInSeconds;
    }

    PhoneSignInRequest() {
    }
}
