/*
 * Holds decode's loop index and cursor, which decode touches only while holding lock.
 */
package security.channel;

public final class DecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static char cursor;
}
