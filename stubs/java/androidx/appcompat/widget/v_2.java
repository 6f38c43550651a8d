package androidx.appcompat.widget;

import java.util.Map;

/**
 * Stands in for Firebase Auth's GetTokenResult (firebase-auth is not served by any registry): an
 * id token and its claims.
 */
public class v_2 {
    public final String token;
    public final Map<String, Object> claims;

    public v_2(String token, Map<String, Object> claims) {
        this.token = token;
        this.claims = claims;
    }

}
