package api;

/** Stands in for Firebase Auth's secure-token request model (firebase-auth is not served by any registry). */
public class UserQueryRequest {
    public String value;
    public String extra;
    public int type;

    public UserQueryRequest(String value) {
        this.value = value;
    }

    public UserQueryRequest(String value, String extra, int type) {
        this.value = value;
        this.extra = extra;
        this.type = type;
    }
}
