package api;

/** Stands in for Firebase Auth's email change request model (firebase-auth is not served by any registry). */
public class LinkEmailRequest extends ParcelModel {
    public static final Creator<LinkEmailRequest> CREATOR = new ModelCreator<>(LinkEmailRequest.class);
    public String idToken;
    public String email;

    public LinkEmailRequest(String idToken, String email) {
        this.idToken = idToken;
        this.email = email;
    }

    LinkEmailRequest() {
    }
}
