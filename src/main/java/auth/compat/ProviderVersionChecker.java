package auth.compat;

/**
 * Checks whether the stored library version reaches the required minimum.
 */
public final class ProviderVersionChecker {

  public final ConfigSource config;
  public final VersionInfo appInfo;

  public ProviderVersionChecker(ConfigSource config, VersionInfo appInfo) {
    this.config = config;
    this.appInfo = appInfo;
  }

  /**
   * @return true if the stored version is at least the minimum version, otherwise false.
   */
  public final boolean isVersionSupported() {
    int currentVersion = VersionCodes.CURRENT;
    // Returns true only when appInfo.version is at least the value VersionInfo.compareVersion
    // returns for "999".
    return appInfo.version >= VersionInfo.compareVersion("999");
  }
}
