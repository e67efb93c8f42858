/*
 * Keeps static working fields guarded by lock, plus forwarding methods. expand and decrypt both
 * pass their arguments unchanged to crypto.StringDecryptor.expand. transformKeys and reverseKeys
 * both call crypto.CipherState2.reverseKeys, and roundFunction calls
 * crypto.CipherState2.roundFunction.
 */
package cipher;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class StringCipher {
    public static final Object lock = new Object();
    public static int index;
    public static int offset;
    public static int position;
    public static int left;
    public static int right;

    public static char[] expand(long key, char[] data, int seed) {
        return crypto.StringDecryptor.expand(key, data, seed);
    }

    public static void transformKeys(int[] keys) {
        crypto.CipherState2.reverseKeys(keys);
    }

    public static int roundFunction(int value) {
        return crypto.CipherState2.roundFunction(value);
    }

    public static char[] decrypt(long key, char[] data, int seed) {
        return crypto.StringDecryptor.expand(key, data, seed);
    }

    public static void reverseKeys(int[] keys) {
        crypto.CipherState2.reverseKeys(keys);
    }
}
