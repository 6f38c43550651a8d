/*
 * Checks the heartbeat code a controller reports for each SDK name, and the once-a-day rule of
 * HeartBeatStorage. Both tests depend on the static HeartBeatStorage.instance, which is cleared
 * before each test so that beats recorded in one test cannot change the codes seen in the next.
 */
package app.heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class HeartBeatTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshStorage() {
        HeartBeatStorage.instance = null;
    }

    @Test
    public void heartBeatCodeFromComponentRuntime() {
        // Runnable::run runs component setup on the calling thread, and the empty list adds no
        // registrars, so the controller's only dependency is the Context component given here.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.of(context, Context.class),
                Component.builder(HeartBeatController.class)
                        .add(Dependency.required(Context.class))
                        .factory(HeartBeatControllerFactory.INSTANCE)
                        .build());
        HeartBeatController controller = runtime.get(HeartBeatController.class);
        // The first request for a name returns 4, a repeat for the same name returns 1, and a
        // different name after that returns 2.
        assertEquals(4, controller.getHeartBeatCode("fire-auth"));
        assertEquals(1, controller.getHeartBeatCode("fire-auth"));
        assertEquals(2, controller.getHeartBeatCode("fire-db"));
    }

    @Test
    public void heartBeatIsDueOnceADay() {
        HeartBeatStorage storage = new HeartBeatStorage(context);
        // One day is 86,400,000 ms. A call at 2 * day - 1 falls one ms short of 2 * day, and 0
        // lies before the first beat, so neither is due.
        long day = 24L * 60 * 60 * 1000;
        assertTrue(storage.recordIfDue("fire-auth", day));
        assertFalse(storage.recordIfDue("fire-auth", 2 * day - 1));
        assertFalse(storage.recordIfDue("fire-auth", 0));
        assertTrue(storage.recordIfDue("fire-auth", 2 * day));
    }
}
