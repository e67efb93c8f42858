package crypto;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class DecodeState4 {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int rotation;
    public static int pos;
    public static int idx;
    public static int shift;
    public static int charValue;
    public static char currentChar;
    public static int offset;
    public static char temp;
    public static int position;
    public static char ch;
    public static int rotate;

    public static char[] prepare(long key, char[] data, int seed) {
        return crypto.StringDecryptor.expand(key, data, seed);
    }
}
