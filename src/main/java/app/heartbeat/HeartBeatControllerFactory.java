/*
 * Registers a factory that builds a HeartBeatControllerImpl from the container's Context; any
 * sharing of storage happens inside that controller's constructor.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Creates {@link HeartBeatControllerImpl} instances.
 *
 */
public final class HeartBeatControllerFactory implements ComponentFactory {

	/**
	 * Holds no state, so one shared instance serves every use.
	 */
	public static final HeartBeatControllerFactory INSTANCE = new HeartBeatControllerFactory();

	/**
	 * Every controller shares one HeartBeatStorage.
	 */
	@Override public Object create(ComponentContainer container) {
		return new HeartBeatControllerImpl(
			container.get(Context.class));
	}
}
