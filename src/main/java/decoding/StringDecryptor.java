package decoding;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class StringDecryptor {
    public static final Object lock = new Object();
    public static int index;
    public static int position;

    public static char[] transform(long key, char[] data, int seed) {
        return crypto.StringDecryptor.expand(key, data, seed);
    }

    public static char[] expand(long key, char[] data, int seed) {
        return crypto.StringDecryptor.expand(key, data, seed);
    }
}
