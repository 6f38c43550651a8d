package api;

/** Stands in for Firebase Auth's VerifyAssertion request (signInWithIdp) model (firebase-auth is not served by any registry). */
public class IdTokenRequest extends ParcelModel {
    public static final Creator<IdTokenRequest> CREATOR = new ModelCreator<>(IdTokenRequest.class);
    public String requestUri;
    public String postBody;
    public String tenantId;
    public boolean versionSupported;
    /** Whether signing in may create the account (false for re-authentication). */
    public boolean l = true;

    public IdTokenRequest(String requestUri, String postBody, String tenantId) {
        this.requestUri = requestUri;
        this.postBody = postBody;
        this.tenantId = tenantId;
    }

    IdTokenRequest() {
    }
}
