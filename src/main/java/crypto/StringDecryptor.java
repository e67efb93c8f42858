/*
 * Every char[] method here hands its three arguments unchanged to expand, so given the same data
 * all of them return equal arrays. CipherState2.unpack, DecodeState4.prepare,
 * StringCipherState.expand and XorCipherState.prepare also route here. flipKey and roundFunction
 * pass on to CipherState2.
 */
package crypto;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class StringDecryptor {
    /**
     * A single static lock is shared by all threads; only callers synchronizing on it are kept
     * apart in the fields below.
     */
    public static final Object lock = new Object();
    public static int pos;
    public static int idx;
    public static int index;
    public static int offset;
    public static int position;
    public static int keyShift;
    public static int cursor;
    public static int step;
    public static char current;
    public static int rotation;
    public static int keyIndex;
    public static int temp;
    public static int left;
    public static int right;

    public static char[] decodeChars(long key, char[] data, int seed) {
        return expand(key, data, seed);
    }

    public static char[] decode(long key, char[] data, int seed) {
        return expand(key, data, seed);
    }

    public static char[] prepare(long key, char[] data, int seed) {
        return expand(key, data, seed);
    }

    public static char[] decrypt(long key, char[] data, int seed) {
        return expand(key, data, seed);
    }

    public static char[] scrambleChars(long key, char[] data, int seed) {
        return expand(key, data, seed);
    }

    public static char[] unpack(long key, char[] data, int seed) {
        return expand(key, data, seed);
    }

    public static char[] transform(long key, char[] data, int seed) {
        return expand(key, data, seed);
    }

    /** The given chars behind a four-char head, as the callers' loops read them; nothing is decoded. */
    public static char[] expand(long key, char[] data, int seed) {
        // The result is four chars longer than data. Two chars {'a', 'b'} give an array of six,
        // and empty data gives an array of four. A null data throws NullPointerException here.
        char[] chars = new char[4 + data.length];
        // Copying starts at index four, so the four head chars keep the array's default values and
        // data fills the indices from four onward. Each call returns a new array, and data itself
        // is never written.
        System.arraycopy(data, 0, chars, 4, data.length);
        return chars;
    }

    public static char[] prepareBuffer(long key, char[] data, int seed) {
        return expand(key, data, seed);
    }

    public static char[] unscramble(long key, char[] data, int seed) {
        return expand(key, data, seed);
    }

    public static char[] decryptChars(long key, char[] data, int seed) {
        return expand(key, data, seed);
    }

    public static char[] deriveChars(long key, char[] data, int seed) {
        return expand(key, data, seed);
    }

    public static char[] cipherChars(long key, char[] data, int seed) {
        return expand(key, data, seed);
    }

    public static char[] seededChars(long key, char[] data, int seed) {
        return expand(key, data, seed);
    }

    public static char[] decryptBlock(long key, char[] data, int seed) {
        return expand(key, data, seed);
    }

    public static void flipKey(int[] keys) {
        // The caller's array is reversed in place, and calling flipKey a second time gives back
        // the first order.
        crypto.CipherState2.reverseKeys(keys);
    }

    public static int roundFunction(int value) {
        return crypto.CipherState2.roundFunction(value);
    }
}
