/*
 * Holds a public static char and a counter, plus a lock object that code sharing them can
 * synchronize on.
 */
package app.text;

public final class CharCounter {

    public static char charA;
    public static int counter;
    private static int seed;
    public static final Object lock;
    private static int sTemp;

    static {
        sTemp = 1;
        lock = new Object();
        sTemp = (seed + 77) % 128;
    }
}
