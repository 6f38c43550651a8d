package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

public class HeartBeatStorage {

	public static HeartBeatStorage instance;

	public final SharedPreferences prefs;

	public HeartBeatStorage(Context context) {
		prefs = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
	}

	/**
	 * Stores the given time for the key and returns true if no time was stored yet or at least
	 * 24 hours have passed since the stored one; otherwise returns false.
	 *
	 * @param sdkName sdk name used in key
	 * @param millis current time in milliseconds
	 */
	public synchronized boolean recordIfDue(String sdkName, long millis) {

		long dayMillis = 24 * 60 * 60 * 1000;
		if (prefs.contains(sdkName)) {
			long previousMillis = prefs.getLong(sdkName, -1);
			// A stored time ahead of millis gives a negative difference, so nothing is due until a
			// day after that time.
			if (millis - previousMillis >= dayMillis) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putLong(sdkName, millis);
				// apply persists in the background but updates memory at once, so the next check
				// sees the new time.
				editor.apply();
				return true;
			}
		} else {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong(sdkName, millis);
			editor.apply();
			return true;
		}

		return false;
	}
}
