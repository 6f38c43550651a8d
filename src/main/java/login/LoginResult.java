package login;

import core.AuthToken;

import java.util.Set;

public class LoginResult {
    public final Set<String> permissions;
    public final AuthToken accessToken;

    /**
     * Both the token and the granted set are kept by reference, not copied.
     */
    public LoginResult(AuthToken accessToken, Set<String> permissions, Set<String> declinedPermissions) {
        this.accessToken = accessToken;
        this.permissions = permissions;
    }

}
