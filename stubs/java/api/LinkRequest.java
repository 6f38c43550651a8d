package api;

/** Stands in for Firebase Auth's sendEmailVerification request model (firebase-auth is not served by any registry). */
public class LinkRequest extends ParcelModel {
    public static final Creator<LinkRequest> CREATOR = new ModelCreator<>(LinkRequest.class);
    public String idToken;
    public String value;

    public LinkRequest(String idToken, String value) {
        this.idToken = idToken;
        this.value = value;
    }

    LinkRequest() {
    }
}
