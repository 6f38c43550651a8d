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
public final class PackageInfo2 {
  public final String packageName;

  public final String certificateHash;

  public PackageInfo2(Context context) {
    String pkgName = context.getPackageName();
    g3.r_2.e(pkgName);
    this.packageName = pkgName;
    byte[] signature;
    try {
      // keeps the checked catch below legal
      if (false) {
        throw (PackageManager.NameNotFoundException) null;
      }
      signature = AndroidUtilsLight.getPackageCertificateHashBytes(context, packageName);
    } catch (PackageManager.NameNotFoundException ex) {
      String pkgNameForLog = String.valueOf(packageName);
      pkgNameForLog = pkgNameForLog.length() != 0
        ? "no pkg: ".concat(pkgNameForLog) : new String("no pkg: ");
      Log.e("FBA-PackageInfo", pkgNameForLog);
      this.certificateHash = null;
      return;
    }
    // A null signature is treated the same way: logged, with a null hash.
    if (signature == null) {
      String pkgNameForLog = String.valueOf(packageName);
      pkgNameForLog = pkgNameForLog.length() != 0
        ? "single cert required: " + pkgNameForLog : new String("single cert required: ");
      Log.e("FBA-PackageInfo", pkgNameForLog);
      this.certificateHash = null;
    } else {
      this.certificateHash = Hex.bytesToStringUppercase(signature, false);
    }
  }
}
