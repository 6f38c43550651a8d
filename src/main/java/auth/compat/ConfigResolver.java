/*
 * Stateless, so one shared INSTANCE serves all callers; the host is the AppConfig constant,
 * unchanged.
 */
package auth.compat;

import config.AppConfig;

/**
 * The app's settings (AppConfig) as the auth layer's ConfigSource.
 */
public final class ConfigResolver implements ConfigSource {
    public static final ConfigResolver INSTANCE = new ConfigResolver();

    @Override
    public String getAuthHost() {
        return AppConfig.FIREBASE_AUTH_HOST;
    }
}
