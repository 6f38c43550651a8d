/*
 * Self-bounded contract for types that build a T from a JSON string.
 */
package auth.compat;

public interface Chainable<T extends Chainable<?>> {
    T parse(String json) throws ResponseParseException;
}
