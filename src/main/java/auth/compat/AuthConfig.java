/*
 * Bundles the Android context and VersionInfo, which the FirebaseAuthManager(String, AuthConfig)
 * constructor passes to ApiClient and ProviderVersionChecker.
 */
package auth.compat;

import android.content.Context;

/**
 * What a FirebaseAuthManager needs besides the API key: the context and library version.
 */
public final class AuthConfig {
    public final Context context;
    public final VersionInfo version;

    public AuthConfig(Context context, VersionInfo version) {
        this.context = context;
        this.version = version;
    }
}
