/*
 * Holds a login's access token and granted permissions; the declinedPermissions argument is
 * accepted but not stored.
 */
package login;

import com.facebook.AccessToken;

import java.util.Set;

public class LoginResult {
    public final Set<String> permissions;
    public final AccessToken accessToken;

    public LoginResult(AccessToken accessToken, Set<String> permissions, Set<String> declinedPermissions) {
        this.accessToken = accessToken;
        this.permissions = permissions;
    }

}
