/*
 * Shares static scratch values and a lock; callers synchronize on lock first.
 */
package crypto.keys;

public final class ByteState {
    public static char symbol;
    public static int level;
    public static final Object lock = new Object();
}
