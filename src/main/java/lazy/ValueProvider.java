package lazy;

/**
 * provide is given a Provider whose get supplies the value of type T.
 */
public interface ValueProvider {
    interface Provider<T> {
        T get();
    }

    <T> T provide(Provider<T> provider);
}
