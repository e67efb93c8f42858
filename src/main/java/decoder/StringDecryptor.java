package decoder;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class StringDecryptor {
    public static final Object lock = new Object();
    public static int index;
    public static int position;
    public static int offset;
    public static final Object LOCK = new Object();

    public static char[] unpack(long key, char[] data, int seed) {
        return crypto.StringDecryptor.expand(key, data, seed);
    }

    public static char[] prepare(long key, char[] data, int seed) {
        return crypto.StringDecryptor.expand(key, data, seed);
    }

    public static char[] seedChars(long key, char[] data, int seed) {
        return crypto.StringDecryptor.expand(key, data, seed);
    }
}
