/*
 * Holds static working fields under one lock. Its two methods pass straight on to CipherState2:
 * expandKey reverses the caller's key array in place, and roundFunction returns its argument as
 * given.
 */
package crypto;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class CipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char next;
    public static int key;
    public static char current;
    public static char value;
    public static char state;
    public static char scratch;
    public static int position;
    public static char nextChar;
    public static char mixed;
    public static char word;
    public static char temp;
    public static char nextKey;
    public static int offset;
    public static int left;
    public static int right;

    public static void expandKey(int[] keys) {
        // The caller's own array is changed; for example, {1, 2, 3} becomes {3, 2, 1}.
        crypto.CipherState2.reverseKeys(keys);
    }

    public static int roundFunction(int value) {
        return crypto.CipherState2.roundFunction(value);
    }
}
