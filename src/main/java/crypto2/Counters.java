/*
 * Groups a lock object with two static int counters that callers share.
 */
package crypto2;

public final class Counters {
    public static final Object lock = new Object();
    public static int tally;
    public static int cursor;
}
