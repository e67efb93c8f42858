/*
 * Static holder of three int fields and a lock object.
 */
package app.elrolor;

public final class IntState {
    public static int factor;
    public static int divisor;
    public static int limit;
    public static final Object lock = new Object();
}
