package decoding;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class CipherState2 {
    public static final Object lock = new Object();
    public static int counter;
    public static int left;
    public static int right;
    public static int index;

    public static void scheduleKeys(int[] keys) {
        crypto.CipherState2.reverseKeys(keys);
    }

    public static int roundFunction(int value) {
        return crypto.CipherState2.roundFunction(value);
    }

    public static void processKeys(int[] keys) {
        crypto.CipherState2.reverseKeys(keys);
    }
}
