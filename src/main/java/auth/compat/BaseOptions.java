package auth.compat;

/**
 * Implements Cloneable, so Object.clone gives a shallow field copy. enabled defaults to false.
 */
public abstract class BaseOptions implements u4.a_2.d_2, Cloneable {
    public boolean enabled;
}
