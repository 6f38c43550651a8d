package auth.compat;

/**
 * Where the auth layer reads its settings from.
 */
public interface ConfigSource {
    /** Host and port of the auth backend. */
    String getAuthHost();
}
