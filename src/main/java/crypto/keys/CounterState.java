/*
 * Shares static hit and miss counts; callers synchronize on lock before updating them.
 */
package crypto.keys;

public final class CounterState {
        public static int hits;
        public static int misses;
        public static final Object lock = new Object();
}
