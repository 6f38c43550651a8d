/*
 * Reads the running app's package name and asks AndroidUtilsLight for that package's certificate
 * hash bytes, kept as uppercase hex. Both fields are final and set only in the constructor, so
 * every failure path assigns null explicitly.
 */
package auth.compat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.util.AndroidUtilsLight;
import com.google.android.gms.common.util.Hex;

/**
 * Package name plus a hash of its signing certificate. The hash stays null whenever the signature
 * cannot be read.
 */
public final class AppPackageInfo {
  public final String packageName;

  public final String certificateHash;

  public AppPackageInfo(Context context) {
    String pkgName = context.getPackageName();
    g3.r_2.e(pkgName);
    this.packageName = pkgName;
    byte[] signature;
    try {
      signature = AndroidUtilsLight.getPackageCertificateHashBytes(context, packageName);
    } catch (PackageManager.NameNotFoundException ex) {
      Log.e("FBA-PackageInfo", "no pkg: " + packageName);
      this.certificateHash = null;
      // The early return skips the null check below, which would otherwise assign the final field
      // a second time.
      return;
    }
    // A null signature is treated the same way: logged, with a null hash.
    if (signature == null) {
      Log.e("FBA-PackageInfo", "single cert required: " + packageName);
      this.certificateHash = null;
    } else {
      // Two hex characters per byte in upper case, e.g. the bytes 0x0A, 0xFF give "0AFF".
      this.certificateHash = Hex.bytesToStringUppercase(signature, false);
    }
  }
}
