/*
 * Holds shared public static counters and characters, with a lock for code that updates them
 * together. The lock is assigned first in the static initializer. With seed at its default 0, i is
 * 85, so sTemp becomes 85.
 */
package app.text;

public final class IndexCounters {

    private static int seed;
    public static int counterA;
    public static int counterB;
    public static int counterC;
    public static int counterD;
    public static char charA;
    public static char charB;
    public static int counterE;
    public static final Object lock;
    private static int sTemp;

    static {
        sTemp = 1;
        lock = new Object();
        int i = seed + 85;
        sTemp = i % 128;
        if (i % 2 == 0) {
            try {
                Object[] objArr = null;
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
