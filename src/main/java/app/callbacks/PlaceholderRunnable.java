/*
 * Runnables that do nothing when run. Seven shared instances, INDEX_0 to INDEX_6, are each built
 * with their own number, yet they behave identically and differ only by object identity.
 */
package app.callbacks;

// no-op task; the index passed in is ignored
public final class PlaceholderRunnable implements Runnable {

    @Override
    public final void run() {
    }

    public PlaceholderRunnable(int unused) {
    }

    public static final PlaceholderRunnable INDEX_0 = new PlaceholderRunnable(0);
    public static final PlaceholderRunnable INDEX_1 = new PlaceholderRunnable(1);
    public static final PlaceholderRunnable INDEX_2 = new PlaceholderRunnable(2);
    public static final PlaceholderRunnable INDEX_3 = new PlaceholderRunnable(3);
    public static final PlaceholderRunnable INDEX_4 = new PlaceholderRunnable(4);
    public static final PlaceholderRunnable INDEX_5 = new PlaceholderRunnable(5);
    public static final PlaceholderRunnable INDEX_6 = new PlaceholderRunnable(6);

}
