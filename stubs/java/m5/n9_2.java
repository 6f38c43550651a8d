package m5;

/** Stands in for Firebase Auth's delete-provider token request model (firebase-auth is not served by any registry). */
public class n9_2 {
    public String idToken;
    public int type;

    public n9_2(String idToken, int type) {
        this.idToken = idToken;
        this.type = type;
    }
}
