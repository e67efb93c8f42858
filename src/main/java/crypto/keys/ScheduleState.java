/*
 * Shares a static index; callers synchronize on lock before reading or advancing it.
 */
package crypto.keys;

public final class ScheduleState {
        public static int index;
        public static final Object lock = new Object();
}
