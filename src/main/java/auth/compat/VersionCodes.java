/*
 * Holds this layer's version as one comparable number, here 19005000.
 */
package auth.compat;

/**
 * Version of this auth layer in VersionInfo number form.
 */
public final class VersionCodes {
    public static final int CURRENT = VersionInfo.compareVersion("19.5.0");

    private VersionCodes() {
    }
}
