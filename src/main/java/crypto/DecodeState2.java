package crypto;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class DecodeState2 {
    public static final Object lock = new Object();
    public static int index;
    public static int state;
    public static int step;
    public static int key;
    public static final Object LOCK = new Object();
    public static int left;
    public static int right;

    public static void reverseKeys(int[] keys) {
        crypto.CipherState2.reverseKeys(keys);
    }

    public static int roundFunction(int value) {
        return crypto.CipherState2.roundFunction(value);
    }
}
