package m5;

import api.ParcelModel;

/**
 * Stands in for Firebase Auth's GetTokenResponse model (firebase-auth is not served by any
 * registry): the id token (d), its refresh token and when it expires.
 */
public class ha_2 extends ParcelModel {
    public static final Creator<ha_2> CREATOR = new ModelCreator<>(ha_2.class);
    public String d;
    public String refreshToken;
    public long expiresIn;
    public long issuedAt;

    public ha_2(String d, String refreshToken, long expiresIn) {
        this.d = d;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.issuedAt = System.currentTimeMillis();
    }

    public ha_2() {
    }

    /** Expired, or expiring within five minutes. */
    public boolean isExpired() {
        return expiresIn > 0 && System.currentTimeMillis() + 300000L >= issuedAt + expiresIn * 1000L;
    }

    /** Reads toString's form; any other text is taken as a bare id token. */
    public static ha_2 parse(String token) {
        String[] parts = token.split("\n", -1);
        if (parts.length != 4) {
            return new ha_2(token, null, 0L);
        }
        ha_2 result = new ha_2(parts[0], parts[1].isEmpty() ? null : parts[1], Long.parseLong(parts[2]));
        result.issuedAt = Long.parseLong(parts[3]);
        return result;
    }

    @Override
    public String toString() {
        return d + "\n" + (refreshToken == null ? "" : refreshToken) + "\n" + expiresIn + "\n" + issuedAt;
    }
}
