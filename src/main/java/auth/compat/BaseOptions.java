/*
 * Base for Play services API options: cloneable, with a single enabled flag.
 */
package auth.compat;

public abstract class BaseOptions implements com.google.android.gms.common.api.Api.ApiOptions, Cloneable {
    public boolean enabled;
}
