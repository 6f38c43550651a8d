package logging;

import android.os.Bundle;
import android.util.Log;

/**
 * Stands in for Google Play Billing's internal logger (the library is not served by Maven
 * Central).
 */
public final class BillingLogger {

    private BillingLogger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    /** The response code a billing service answer carries (6 ERROR when it has none). */
    public static int responseCode(Bundle bundle, String tag) {
        // A bundle that lacks RESPONSE_CODE gives 6 here, unlike Play Billing, which logs that the
        // response code is missing and assumes 0 (OK); only a null bundle gives 6 there.
        if (bundle == null || !bundle.containsKey("RESPONSE_CODE")) {
            warn(tag, "Unexpected null bundle received!");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE");
    }

    public static String debugMessage(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
