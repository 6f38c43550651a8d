package lazy;

/**
 * provide is given a Provider2 whose get supplies the value of type T.
 */
public interface ValueProvider {
    interface Provider2<T> {
        T get();
    }

    <T> T provide(Provider2<T> provider);
}
