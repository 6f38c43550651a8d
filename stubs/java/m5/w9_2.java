package m5;

/** Stands in for Firebase Auth's set-value token request model (firebase-auth is not served by any registry). */
public class w9_2 {
    public String idToken;
    public String value;
    public int type;

    public w9_2(String idToken, String value, int type) {
        this.idToken = idToken;
        this.value = value;
        this.type = type;
    }
}
