/*
 * Runs each task on the main thread by posting it to a main-looper Handler, so execution is
 * deferred and follows posting order.
 */
package app.auth;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;


public final class MainThreadExecutor implements Executor {

    public static MainThreadExecutor INSTANCE = new MainThreadExecutor();

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
