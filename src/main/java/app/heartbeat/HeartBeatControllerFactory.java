package app.heartbeat;

import android.content.Context;

import app.components.ComponentFactory;
import app.components.ComponentLookup;
import app.components.ComponentRegistry;

/**
 * Creates {@link HeartBeatControllerImpl} instances.
 *
 */
public final class HeartBeatControllerFactory implements ComponentFactory {

	public static final HeartBeatControllerFactory INSTANCE = new HeartBeatControllerFactory();

	/**
	 * The lookup must be a ComponentRegistry or the cast throws; every controller shares one
	 * HeartBeatStorage.
	 */
	@Override public Object create(ComponentLookup componentRegistry) {
		return new HeartBeatControllerImpl(
			((ComponentRegistry) componentRegistry).get(Context.class));
	}
}
