/*
 * Turns a raw token into a v_2 built from the token and its decoded claims. If decoding throws
 * TokenParseException, the error is logged and an empty claims map is used, so callers still get a
 * result that holds the token.
 */
package app.auth;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import authapi.TokenParseException;
import logging.TaggedLogger;

public final class TokenResultFactory
{

    public static final TaggedLogger logger = new TaggedLogger("GetTokenResultFactory");

    public static androidx.appcompat.widget.v_2 parseTokenResult(String token) {
        Map<String, Object> claims;
        try {
            claims = TokenClaimsParser.parseClaims(token);
        } catch (TokenParseException e) {
            Log.e(logger.tag, logger.format("Error parsing token claims"), e);
            claims = new HashMap<>();
        }
        return new androidx.appcompat.widget.v_2(token, claims);
    }
}
