package app.auth;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import authapi.TokenParseException;
import logging.TaggedLogger;

/**
 * Builds a v_2 from a raw token string together with the claims parsed from it.
 */
public final class TokenResultFactory
{

    public static final TaggedLogger logger = new TaggedLogger("GetTokenResultFactory");

    public static androidx.appcompat.widget.v_2 parseTokenResult(String str) {
        Map<String, Object> claims;
        try {
            claims = TokenClaimsParser.parseClaims(str);
        } catch (TokenParseException e) {
            TaggedLogger localLogger = logger;
            Log.e(localLogger.tag, localLogger.format("Error parsing token claims", new Object[0]), e);
            claims = new HashMap<>();
        }
        return new androidx.appcompat.widget.v_2(str, claims);
    }
}
