/*
 * Shares static offsets, pad and marker chars, and a checksum; callers synchronize on lock before
 * touching them.
 */
package crypto.keys;

public final class MixState {
        public static int fill;
        public static char pad;
        public static int offsetA;
        public static int offsetB;
        public static int offsetC;
        public static char marker;
        public static int checksum;
        public static final Object lock = new Object();

}
