/*
 * Supplies the lock and the shared index that AppPackageInfo.decodeString uses as its loop
 * counter; index must only be touched while holding lock. The static initializer sets sTemp to 4.
 */
package app.text;

public final class ThreadLocks {

    private static int sIndexSeed = 1;
    public static int index;
    public static final Object lock = new Object();
    private static int sTemp;

    static {
        int i = sIndexSeed + 3;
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
