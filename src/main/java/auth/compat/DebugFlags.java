/*
 * Holds a single static debug switch, false until something sets it.
 */
package auth.compat;

public final class DebugFlags {
    public static boolean debugMode;
}
