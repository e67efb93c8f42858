/*
 * Holds two public static int flags and a lock for code that shares them. With seed at 1, the
 * static initializer sets sTemp to 8.
 */
package app.text;

public final class FlagHolder {

    private static int seed = 1;

    public static int flagA;
    public static int flagB;

    public static final Object lock = new Object();
    private static int sTemp;

    static {
        int i = seed + 7;
        sTemp = i % 128;
        if (i % 2 != 0) {
            try {
                Object[] objArr = null;
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
