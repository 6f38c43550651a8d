package app.callbacks;

import java.util.concurrent.Callable;

/**
 * The ban dialog's OK action: the user is already logged out, so there is nothing left to do.
 */
public final class LoginInitCallable implements Callable<Void> {
    public static final LoginInitCallable INSTANCE = new LoginInitCallable();

    @Override
    public Void call() {
        return null;
    }
}
