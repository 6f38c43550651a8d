package api;

/** Stands in for Firebase Auth's getAccountInfo request model (firebase-auth is not served by any registry). */
public class GetAccountInfoRequest extends ParcelModel {
    public static final Creator<GetAccountInfoRequest> CREATOR = new ModelCreator<>(GetAccountInfoRequest.class);
    public String idToken;

    public GetAccountInfoRequest(String idToken) {
        this.idToken = idToken;
    }

    GetAccountInfoRequest() {
    }
}
