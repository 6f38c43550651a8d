/*
 * Turns the daily timestamps kept by HeartBeatStorage into a code, checking the caller's SDK key
 * and the shared "fire-global" key against the same current time.
 */
package app.heartbeat;

import android.content.Context;

public class HeartBeatControllerImpl implements HeartBeatController {

	public HeartBeatStorage storage;

	public HeartBeatControllerImpl(Context context) {
		HeartBeatStorage instance;
		// Creates the process-wide storage lazily under the class lock, so concurrent constructors
		// build only one.
		synchronized (HeartBeatStorage.class) {
			if (HeartBeatStorage.instance == null) {
				HeartBeatStorage.instance = new HeartBeatStorage(context);
			}
			instance = HeartBeatStorage.instance;
		}
		this.storage = instance;
	}

	@Override
	public int getHeartBeatCode(String sdkName) {
		long currentTime = System.currentTimeMillis();
		boolean isSdkHeartBeat = storage.recordIfDue(sdkName, currentTime);
		boolean isGlobalHeartBeat;
		synchronized (storage) {
			isGlobalHeartBeat = storage.recordIfDue("fire-global", currentTime);
		}
		// Example: the first call ever marks both keys due and returns 4; an hour later a new SDK
		// returns 2.
		if (isSdkHeartBeat && isGlobalHeartBeat) {
			return 4;
		} else if (isGlobalHeartBeat) {
			return 3;
		} else if (isSdkHeartBeat) {
			return 2;
		}

		return 1;
	}
}
