package m5;

/** Stands in for Firebase Auth's GetAccountInfoResponse model (firebase-auth is not served by any registry). */
public class x9_2 {
    public Users c;

    public x9_2() {
    }

    /** The users list of the response. */
    public static class Users {
        public java.util.List<y9_2> c;
    }
}
