/*
 * Holds two shared public static counters and a lock; at startup sTemp is set to 5.
 */
package app.text;

public final class SeedLock {

    private static int sSeed;
    public static int counterA;
    public static int counterB;
    public static final Object lock;
    private static int sTemp;

    static {
        sTemp = 1;
        lock = new Object();
        sTemp = (sSeed + 5) % 128;
    }
}
