/*
 * A Runnable that does nothing, handed to runOnUiThread where no work is needed, as
 * RtmLoginCallback does after a failed login.
 */
package app.callbacks;

public final class NoOpRunnable implements Runnable {
    /**
     * Seven shared instances whose int argument is ignored, so all of them behave the same.
     */
    public static final NoOpRunnable NO_OP_0 = new NoOpRunnable(0);
    public static final NoOpRunnable NO_OP_1 = new NoOpRunnable(1);
    public static final NoOpRunnable NO_OP_2 = new NoOpRunnable(2);
    public static final NoOpRunnable NO_OP_3 = new NoOpRunnable(3);
    public static final NoOpRunnable NO_OP_4 = new NoOpRunnable(4);
    public static final NoOpRunnable NO_OP_5 = new NoOpRunnable(5);
    public static final NoOpRunnable NO_OP_6 = new NoOpRunnable(6);

    public NoOpRunnable(int unused) {
    }

    @Override
    public final void run() {

    }
}
