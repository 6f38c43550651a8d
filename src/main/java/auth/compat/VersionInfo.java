/*
 * Wraps a version name with its numeric form from compareVersion, and reads library versions
 * through LibraryVersion.
 */
package auth.compat;

import com.google.android.gms.common.internal.LibraryVersion;

/**
 * A library version string ("21.0.1") and its number form for comparisons (major * 1000000 +
 * minor * 1000 + patch); unknown versions are 0.
 */
public final class VersionInfo {
    public final String name;
    public final int version;

    public VersionInfo(String name) {
        this.name = name;
        this.version = compareVersion(name);
    }

    public static String getVersion(String library) {
        return LibraryVersion.getInstance().getVersion(library);
    }

    /**
     * Reads up to three dot-separated parts and keeps the leading digits of each; missing or
     * unreadable parts count as 0. For example, "21.0.1" gives 21000001, "1.2" gives 1002000,
     * "3.4.5-beta" gives 3004005, and null gives 0.
     */
    public static int compareVersion(String version) {
        int value = 0;
        String[] parts = version == null ? new String[0] : version.split("\\.");
        for (int i = 0; i < 3; i++) {
            int part = 0;
            if (i < parts.length) {
                try {
                    part = Integer.parseInt(parts[i].replaceAll("[^0-9].*", ""));
                } catch (NumberFormatException e) {
                    part = 0;
                }
            }
            value = value * 1000 + part;
        }
        return value;
    }
}
