/*
 * Splits a token on dots, Base64url-decodes the second part into a JSON object and copies its
 * top-level entries into a HashMap.
 */
package app.auth;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import authapi.TokenParseException;

/**
 * The claims of a JWT (id token or SafetyNet JWS): its middle part, Base64url-decoded JSON.
 * The signature is not checked.
 */
public final class TokenClaimsParser {
    private TokenClaimsParser() {
    }

    public static Map<String, Object> parseClaims(String token) {
        // The limit -1 keeps trailing empty parts. A null token becomes zero parts, so it fails
        // the check below just as "abc" does.
        String[] parts = token == null ? new String[0] : token.split("\\.", -1);
        if (parts.length < 2) {
            throw new TokenParseException("Invalid token (too few subsections): " + token, null);
        }
        try {
            // The flags accept the URL-safe alphabet without padding or line breaks; bad Base64
            // throws IllegalArgumentException, which is caught below together with JSON errors.
            JSONObject json = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8));
            Map<String, Object> claims = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values keep their org.json types, so nested objects stay JSONObject and arrays
                // stay JSONArray.
                claims.put(key, json.get(key));
            }
            return claims;
        } catch (JSONException | IllegalArgumentException e) {
            throw new TokenParseException("Unable to parse token claims", e);
        }
    }
}
