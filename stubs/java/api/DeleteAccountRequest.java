package api;

/** Stands in for Firebase Auth's deleteAccount request model (firebase-auth is not served by any registry). */
public class DeleteAccountRequest extends ParcelModel {
    public static final Creator<DeleteAccountRequest> CREATOR = new ModelCreator<>(DeleteAccountRequest.class);
    public String idToken;

    public DeleteAccountRequest(String idToken) {
        this.idToken = idToken;
    }

    DeleteAccountRequest() {
    }
}
