package cipher;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class CipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static char mixed;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
    public static char temp;
    public static char value;
    public static int position;
    public static char nextChar;
    public static char state;

    public static char[] unpack(long key, char[] data, int seed) {
        return crypto.StringDecryptor.expand(key, data, seed);
    }
}
