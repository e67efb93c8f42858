/*
 * Shares static round and count values; callers synchronize on lock before using them.
 */
package crypto.keys;

public final class RoundState {
    public static int round;
    public static int count;
    public static final Object lock = new Object();
}
