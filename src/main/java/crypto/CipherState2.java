/*
 * Every int[] method besides reverseKeys calls reverseKeys. Every int method besides roundFunction
 * calls roundFunction. unpack hands its arguments to StringDecryptor.expand. CipherState,
 * BlockCipher, BlockCipherState, DecodeState2, FeistelCipherState and StringDecryptor route their
 * key and round methods here, so each call through them ends in one of these two methods.
 */
package crypto;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class CipherState2 {
    /**
     * Being static and final, a single lock is shared by every thread in the process; only callers
     * that also synchronize on it are kept apart.
     */
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;
    public static int position;
    public static int counter;

    public static void prepareKey(int[] keys) {
        reverseKeys(keys);
    }

    public static int feistel(int value) {
        return roundFunction(value);
    }

    public static void permuteKeys(int[] keys) {
        reverseKeys(keys);
    }

    /** No table is held, so the value passes through unchanged. */
    public static int roundFunction(int value) {
        return value;
    }

    public static void prepareKeys(int[] keys) {
        reverseKeys(keys);
    }

    public static void shuffleKey(int[] keys) {
        reverseKeys(keys);
    }

    public static int round(int value) {
        return roundFunction(value);
    }

    public static void keySchedule(int[] keys) {
        reverseKeys(keys);
    }

    public static void mixKeys(int[] keys) {
        reverseKeys(keys);
    }

    public static void expandKeys(int[] keys) {
        reverseKeys(keys);
    }

    public static void scheduleKeys(int[] keys) {
        reverseKeys(keys);
    }

    public static int feistelF(int value) {
        return roundFunction(value);
    }

    public static void permuteKey(int[] keys) {
        reverseKeys(keys);
    }

    public static void updateKeys(int[] keys) {
        reverseKeys(keys);
    }

    /**
     * This overload is chosen for an int[] argument, and mix(int) for an int, so the two do
     * unrelated things under one name.
     */
    public static void mix(int[] keys) {
        reverseKeys(keys);
    }

    public static int mix(int value) {
        return roundFunction(value);
    }

    public static void expandKey(int[] keys) {
        reverseKeys(keys);
    }

    public static void mixKey(int[] keys) {
        reverseKeys(keys);
    }

    public static int transform(int value) {
        return roundFunction(value);
    }

    public static void prepareSubkeys(int[] keys) {
        reverseKeys(keys);
    }

    public static void shuffleKeys(int[] keys) {
        reverseKeys(keys);
    }

    public static void reverseKey(int[] keys) {
        reverseKeys(keys);
    }

    public static void transformKeys(int[] keys) {
        reverseKeys(keys);
    }

    public static void reorderKeys(int[] keys) {
        reverseKeys(keys);
    }

    public static void transformKey(int[] keys) {
        reverseKeys(keys);
    }

    public static int mixRound(int value) {
        return roundFunction(value);
    }

    /** Reverses the key array in place; a second call restores it. */
    public static void reverseKeys(int[] keys) {
        // The loop works from both ends toward the middle. For {1, 2, 3, 4} it swaps indices 0 and
        // 3, then 1 and 2, giving {4, 3, 2, 1}. With odd lengths the middle element stays put.
        // Lengths 0 and 1 fail the i < j test at once and leave the array as it is. A null array
        // throws NullPointerException when its length is read.
        for (int i = 0, j = keys.length - 1; i < j; i++, j--) {
            // The first element is saved before it is overwritten, so the swap loses neither
            // value.
            int t = keys[i];
            keys[i] = keys[j];
            keys[j] = t;
        }
    }

    public static void swapKeyOrder(int[] keys) {
        reverseKeys(keys);
    }

    public static int roundMix(int value) {
        return roundFunction(value);
    }

    public static char[] unpack(long key, char[] data, int seed) {
        // The array returned is four chars longer than data.
        return crypto.StringDecryptor.expand(key, data, seed);
    }
}
