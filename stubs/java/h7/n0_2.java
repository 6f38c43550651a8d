package h7;

import m5.ha_2;
import m5.y9_2;

/**
 * Stands in for Firebase Auth's FirebaseUser (firebase-auth is not served by any registry): the
 * signed-in account (d; d.c is the uid) and its tokens.
 */
public class n0_2 {
    public final Info d;
    public ha_2 token;

    /** The account's details. */
    public static class Info {
        public String c;
        public String phoneNumber;
        public String email;
        public String displayName;
    }

    public n0_2(ha_2 token, y9_2 user) {
        this.token = token;
        this.d = new Info();
        d.c = user.localId;
        d.phoneNumber = user.phoneNumber;
        d.email = user.email;
        d.displayName = user.displayName;
    }

    /** The uid. */
    public String j0() {
        return d.c;
    }
}
