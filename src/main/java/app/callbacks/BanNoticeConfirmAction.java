/*
 * A shared no-op Callable for the ban dialog's confirm button; call always returns null.
 */
package app.callbacks;

import java.util.concurrent.Callable;

/**
 * The ban dialog's OK action: the user is already logged out, so there is nothing left to do.
 */
public final class BanNoticeConfirmAction implements Callable<Void> {
    public static final BanNoticeConfirmAction INSTANCE = new BanNoticeConfirmAction();

    @Override
    public Void call() {
        return null;
    }
}
