package h7;

/** Stands in for Firebase Auth's AuthResult model (firebase-auth is not served by any registry). */
public class h0_2 {
    public n0_2 user;

    public h0_2(n0_2 user) {
        this.user = user;
    }
}
