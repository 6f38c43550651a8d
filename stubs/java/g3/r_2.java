package g3;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Firebase Auth's internal checks and error mapping (firebase-auth is not served by
 * any registry). The checks are play-services' Preconditions.
 */
public final class r_2 {
    private static final Map<String, Integer> CODES = new HashMap<>();

    static {
        CODES.put("EMAIL_EXISTS", 17007);
        CODES.put("INVALID_PASSWORD", 17009);
        CODES.put("TOO_MANY_ATTEMPTS_TRY_LATER", 17010);
        CODES.put("USER_NOT_FOUND", 17011);
        CODES.put("EMAIL_NOT_FOUND", 17011);
        CODES.put("INVALID_ID_TOKEN", 17017);
        CODES.put("USER_DISABLED", 17005);
        CODES.put("MISSING_PHONE_NUMBER", 17041);
        CODES.put("INVALID_PHONE_NUMBER", 17042);
        CODES.put("MISSING_CODE", 17043);
        CODES.put("INVALID_CODE", 17044);
        CODES.put("MISSING_SESSION_INFO", 17045);
        CODES.put("INVALID_SESSION_INFO", 17046);
        CODES.put("SESSION_EXPIRED", 17051);
    }

    private r_2() {
    }

    public static String e(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    public static String f(String value, Object message) {
        return Preconditions.checkNotEmpty(value, message);
    }

    public static <T> T i(T value, Object message) {
        return Preconditions.checkNotNull(value, message);
    }

    /**
     * The Status of a backend error message such as "INVALID_CODE" or "INVALID_PHONE_NUMBER :
     * detail": its FirebaseAuth error code (17499 = internal error for unknown ones).
     */
    public static Status p(String error) {
        String key = error == null ? "" : error.split(" ", 2)[0].trim();
        Integer code = CODES.get(key);
        return new Status(code == null ? 17499 : code, error);
    }

    /** The VerifyAssertion request that signs in with credential. */
    public static api.IdTokenRequest u(e7.c_2 credential, String tenantId) {
        return new api.IdTokenRequest("http://localhost", credential.toPostBody(), tenantId);
    }
}
