package m5;

/** Stands in for Firebase Auth's SetAccountInfo user helper model (firebase-auth is not served by any registry). */
public class va {
    public String c;
    public String email;
    public String password;
    public String displayName;

    public va() {
    }

    public void c(String email) {
        this.email = email;
    }

    public void d(String password) {
        this.password = password;
    }
}
