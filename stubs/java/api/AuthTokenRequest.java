/*
 * A field bag parcelled by ParcelModel; ModelCreator rebuilds it through the hidden no-argument
 * constructor.
 */
package api;

/** Stands in for Firebase Auth's sendVerificationCode request model (firebase-auth is not served by any registry). */
public class AuthTokenRequest extends ParcelModel {
    public static final Creator<AuthTokenRequest> CREATOR = new ModelCreator<>(AuthTokenRequest.class);
    public String sessionId;
    public long timeoutInSeconds;
    public boolean forceResending;
    public boolean autoRetrievalEnabled;
    public String recaptchaToken;
    public TokenHolder tokenHolder;

    public AuthTokenRequest(String sessionId, long timeoutInSeconds, boolean forceResending, boolean autoRetrievalEnabled) {
        this.sessionId = sessionId;
        this.timeoutInSeconds = timeoutInSeconds;
        this.forceResending = forceResending;
        this.autoRetrievalEnabled = autoRetrievalEnabled;
    }

    AuthTokenRequest() {
    }
}
