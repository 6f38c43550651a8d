package app.heartbeat;

/**
 * An interface to control HeartBeats in the Firebase App.
 *
 */
public interface HeartBeatController {

	/**
	 * Returns the heartbeat code for the given SDK key.
	 */
	int getHeartBeatCode(String sdkName);
}
