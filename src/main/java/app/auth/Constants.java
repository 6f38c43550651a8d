/*
 * Holds a shared default flag value of zero.
 */
package app.auth;

public class Constants
{
    public static final int DEFAULT_FLAGS = 0;
}
