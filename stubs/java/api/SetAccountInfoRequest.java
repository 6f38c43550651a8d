package api;

/** Stands in for Firebase Auth's phone credential sign-in request model (firebase-auth is not served by any registry). */
public class SetAccountInfoRequest extends ParcelModel {
    public static final Creator<SetAccountInfoRequest> CREATOR = new ModelCreator<>(SetAccountInfoRequest.class);
    public shared.EmailPasswordCredential credential;
    public String tenantId;

    public SetAccountInfoRequest(shared.EmailPasswordCredential credential, String tenantId) {
        this.credential = credential;
        this.tenantId = tenantId;
    }

    SetAccountInfoRequest() {
    }
}
