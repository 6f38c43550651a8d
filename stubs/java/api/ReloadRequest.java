package api;

/** Stands in for Firebase Auth's MFA enrolment start request model (firebase-auth is not served by any registry). */
public class ReloadRequest extends ParcelModel {
    public static final Creator<ReloadRequest> CREATOR = new ModelCreator<>(ReloadRequest.class);
    public String phoneNumber;
    public long timeoutInSeconds;
    public boolean forceResending;
    public boolean autoRetrievalEnabled;
    public String idToken;
    public String sessionInfo;
    public String recaptchaToken;
    public String summaryId;

    public ReloadRequest(String phoneNumber, String idToken, String sessionInfo, long timeoutInSeconds) {
        this.phoneNumber = phoneNumber;
        this.idToken = idToken;
        this.sessionInfo = sessionInfo;
        this.timeoutInSeconds = timeoutInSeconds;
    }

    ReloadRequest() {
    }
}
