/*
 * Keeps static working fields guarded by lock and a set of forwarding methods. Every method that
 * takes an int array, whatever its name, calls crypto.CipherState2.reverseKeys. Every method that
 * takes an int calls crypto.CipherState2.roundFunction. The many names therefore cover only those
 * two operations.
 */
package cipher;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class CipherState2 {
    /**
     * The fields below are static and shared by the whole process, so two decodes running at once
     * without this lock would overwrite each other's index, left, right and position.
     */
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;
    public static int position;

    public static void permuteKeys(int[] keys) {
        crypto.CipherState2.reverseKeys(keys);
    }

    public static int roundFunction(int value) {
        return crypto.CipherState2.roundFunction(value);
    }

    public static void transformKeys(int[] keys) {
        crypto.CipherState2.reverseKeys(keys);
    }

    public static void permuteSubkeys(int[] keys) {
        crypto.CipherState2.reverseKeys(keys);
    }

    public static void permuteKey(int[] keys) {
        crypto.CipherState2.reverseKeys(keys);
    }

    public static void prepareKeys(int[] keys) {
        crypto.CipherState2.reverseKeys(keys);
    }

    public static int feistel(int value) {
        return crypto.CipherState2.roundFunction(value);
    }

    public static void reverseKey(int[] keys) {
        crypto.CipherState2.reverseKeys(keys);
    }

    public static void scheduleKeys(int[] keys) {
        crypto.CipherState2.reverseKeys(keys);
    }

    public static int roundMix(int value) {
        return crypto.CipherState2.roundFunction(value);
    }

    public static void reverseKeys(int[] keys) {
        crypto.CipherState2.reverseKeys(keys);
    }
}
